package org.velvetec.android.billing;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velvetec.android.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingScratchTest {
    @Test
    public void scratch() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends android.app.Service> type : java.util.List.of(org.velvetec.android.services.offline.OfflineService.class, org.velvetec.android.services.sync.SyncService.class)) {
            android.app.Service service = Robolectric.buildService(type).create().get();
            org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent(app, type),
                    new android.content.ComponentName(app, type), service.onBind(new android.content.Intent(app, type)));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        android.view.LayoutInflater.from(activity).inflate(org.velvetec.android.R.layout.bottom_sheet_content, parent);
        View frame = parent.findViewById(org.velvetec.android.R.id.footer_frame);
        System.out.println("SCRATCH behavior=" + ((CoordinatorLayout.LayoutParams) frame.getLayoutParams()).getBehavior());
        try {
            new org.velvetec.android.ui.club.promotion.full.ClubPromotionFullSheet(activity, null);
            System.out.println("SCRATCH sheet ok");
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }
}
