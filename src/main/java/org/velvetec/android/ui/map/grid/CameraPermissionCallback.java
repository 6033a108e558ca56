package org.velvetec.android.ui.map.grid;

import B6.q_2;

import C6.k_2;
import C6.n_2;

import app.export.PermissionHelper;

import java.util.List;

import n6.x_2;

import org.velvetec.android.ui.map.VisoPermissionsRequester;

/**
 * Forwards its three arguments to PermissionHelper.Companion.handleForReportCamera on the receiver
 * given to the constructor.
 */
final class CameraPermissionCallback extends k_2 implements q_2 {

	CameraPermissionCallback(Object receiver) {
		super(3, receiver, PermissionHelper.Companion.class, "handleForReportCamera", "handleForReportCamera(Lorg/velvetec/android/ui/map/VisoPermissionsRequester;Ljava/util/List;Z)V", 0);
	}

	public Object i(Object requester, Object permissions, Object granted) {
		// granted is unboxed, so a null or non-Boolean value throws here.
		this.invoke((VisoPermissionsRequester)requester, (List)permissions, ((Boolean)granted).booleanValue());
		return x_2.a;
	}

	public final void invoke(VisoPermissionsRequester<?> requester, List<String> permissions, boolean granted) {
		n_2.i(requester, "p0");
		n_2.i(permissions, "p1");
		((PermissionHelper.Companion)this.o).handleForReportCamera(requester, permissions, granted);
	}

}
