package org.velvetec.android.billing;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingScratchTest {
    @Test
    public void scratch() {
        Application app = RuntimeEnvironment.getApplication();
        android.view.ContextThemeWrapper ctx = new android.view.ContextThemeWrapper(app, org.velvetec.android.R.style.AppTheme);
        CoordinatorLayout parent = new CoordinatorLayout(ctx);
        android.view.LayoutInflater.from(ctx).inflate(org.velvetec.android.R.layout.bottom_sheet_content, parent);
        View frame = parent.findViewById(org.velvetec.android.R.id.footer_frame);
        ViewGroup.LayoutParams lp = frame.getLayoutParams();
        System.out.println("SCRATCH lp=" + lp.getClass() + " behavior=" + ((CoordinatorLayout.LayoutParams) lp).getBehavior());
        System.out.println("SCRATCH attr=" + Integer.toHexString(androidx.coordinatorlayout.R.attr.layout_behavior) + " app=" + Integer.toHexString(org.velvetec.android.R.attr.layout_behavior)
            + " styleable=" + Integer.toHexString(androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout[androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout_layout_behavior]));
    }
}
