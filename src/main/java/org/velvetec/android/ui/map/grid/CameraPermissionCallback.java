/*
 * Adapts PermissionHelper.Companion.handleForReportCamera into a three-argument Kotlin function,
 * so it can be passed to a PermissionsRequester as a callback. The untyped invoke casts the
 * requester and the list, unboxes the Boolean, calls the typed invoke and returns Unit. The typed
 * invoke throws if the requester or the list is null, then forwards all three values to the
 * receiver given to the constructor.
 */
package org.velvetec.android.ui.map.grid;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.export.PermissionHelper;

import java.util.List;

import kotlin.Unit;

import org.velvetec.android.ui.map.PermissionsRequester;

final class CameraPermissionCallback extends FunctionReferenceImpl implements Function3 {

	CameraPermissionCallback(Object receiver) {
		super(3, receiver, PermissionHelper.Companion.class, "handleForReportCamera", "handleForReportCamera(Lorg/velvetec/android/ui/map/PermissionsRequester;Ljava/util/List;Z)V", 0);
	}

	public Object invoke(Object requester, Object permissions, Object granted) {
		this.invoke((PermissionsRequester)requester, (List)permissions, ((Boolean)granted).booleanValue());
		return Unit.INSTANCE;
	}

	public final void invoke(PermissionsRequester<?> requester, List<String> permissions, boolean granted) {
		Intrinsics.checkNotNullParameter(requester, "p0");
		Intrinsics.checkNotNullParameter(permissions, "p1");
		((PermissionHelper.Companion)this.receiver).handleForReportCamera(requester, permissions, granted);
	}

}
