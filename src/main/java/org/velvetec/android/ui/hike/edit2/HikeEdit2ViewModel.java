/*
 * Keeps the hike being edited in a LiveData, fills it from HikeRepository2 and writes it back with
 * UpdateHikeTask. loadHike posts a successful fetch into hikeLiveData, and the duration and
 * validation getters read whatever value it holds when called. saveHike changes the title and
 * version timestamp on that same Hike object, may run the publication checks, and then reports one
 * of three outcomes to its listener: a validation error, an empty resource when nothing is loaded,
 * or the task's own result.
 */
package org.velvetec.android.ui.hike.edit2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.export.DeviceUtils;

import android.app.Application;
import android.os.Build;
import android.text.Html;

import androidx.lifecycle.MutableLiveData;

import app.folders.HikeRepository2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.resource.Resource;

import app.hike.task.UpdateHikeTask;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;

import app.viewmodel.BaseViewModel;

public final class HikeEdit2ViewModel extends BaseViewModel {
    private final HikeRepository2 hikeRepository;
    /**
     * Sole holder of the edited hike; until loadHike has posted a value the getters fall back to
     * 0, "0h0" and the not-publishable message.
     */
    private final MutableLiveData<Hike> hikeLiveData;

    public HikeEdit2ViewModel(Application application, HikeRepository2 hikeRepository2) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(hikeRepository2, "hikeRepository2");
        this.hikeRepository = hikeRepository2;
        this.hikeLiveData = new MutableLiveData<>();
    }

    /**
     * Callback for loadHike: a resource that is not a success is ignored, leaving the previous
     * hike in place; postValue hands the value to the main thread later, so it can be called from
     * a background thread.
     */
    private static final Unit updateHikeFromResult(HikeEdit2ViewModel hikeEdit2ViewModel, Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "it");
        if (resource.isSuccess()) {
            MutableLiveData mutableLiveData = hikeEdit2ViewModel.hikeLiveData;
            Object data = resource.getData();
            mutableLiveData.postValue(data);
        }
        return Unit.INSTANCE;
    }

    /**
     * Example: distance 7000 and elevation 300 give (7 + 3) * 60 / 3.5 = 171.4, truncated to 171;
     * with no hike loaded the result is 0.
     */
    public final int getEstimatedDurationMinutes() {
        Hike hike = this.hikeLiveData.getValue();
        if (hike == null) {
            return 0;
        }
        // 3.5 km/h, each 100 m of ascent counted as one extra kilometre
        return (int) ((hike.getDistance() / 1000.0d + hike.getPosElevation() / 100.0d) * 60.0d / 3.5d);
    }

    /**
     * Example: 171 minutes gives floor(171 / 60) = 2 and rint(51 / 5) * 5 = 50, so "2h50". Minutes
     * are not zero-padded, so 5 minutes reads "0h5".
     */
    public final String getEstimatedDurationText() {
        int roundToInt = getEstimatedDurationMinutes();
        int iFloor = (int) Math.floor(((double) roundToInt) / 60.0d);
        // minutes rounded to the nearest 5
        int iRint = ((int) Math.rint((((double) roundToInt) % 60.0d) / 5.0d)) * 5;
        // A whole-minute remainder divided by 5 never ends in .5, but 58 gives rint(11.6) * 5 =
        // 60, which is carried into the next hour as "1h0".
        if (iRint == 60) {
            iFloor++;
            iRint = 0;
        }
        return iFloor + "h" + iRint;
    }

    /**
     * Returns the string resource of the first failing rule, or null when all pass. The rules are
     * checked in this order: a hike of editorial rule type 2, a non-blank title, an intro of at
     * least 50 characters when z is true, a locomotion type, and a difficulty. i stays 0 when
     * there is no hike or no intro, so with z set, a missing intro fails as too short.
     */
    public final Integer getValidationMessageRes(boolean z) {
        CharSequence title;
        Hike hike = this.hikeLiveData.getValue();
        int i = 0;
        if (hike != null && hike.getParsedIntro() != null) {
            // The flags overload of Html.fromHtml needs API 24, so older devices use the
            // single-argument form; either way only the visible text is measured.
            CharSequence charSequenceFromHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(hike.getParsedIntro(), 0) : Html.fromHtml(hike.getParsedIntro());
            String strTrimmed = StringsKt.trim(charSequenceFromHtml.toString()).toString();
            // intro length without line breaks
            int lineBreaks = 0;
            for (; i < strTrimmed.length(); i++) {
                if (strTrimmed.charAt(i) == '\n') {
                    lineBreaks++;
                }
            }
            // Example: trimmed text "abc\ndef" has length 7 and one break, so it counts as 6.
            i = strTrimmed.length() - lineBreaks;
        }
        // A null hike or any rule type other than 2 is reported as not publishable before the
        // title is examined.
        if (hike != null && hike.getEditorialRuleType() == 2) {
            String title2 = hike.getTitle();
            Intrinsics.checkNotNullExpressionValue(title2, "getTitle(...)");
            if (!StringsKt.isBlank(title2)) {
                title = hike.getTitle();
                Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                if (title.length() == 0) {
                    return Integer.valueOf(R.string.hike_validation_title_missing);
                }
                if (z && i < 50) {
                    return Integer.valueOf(R.string.hike_validation_intro_too_short);
                }
                if (hike.getLocomotionType() <= 0) {
                    return Integer.valueOf(R.string.hike_validation_locomotion_missing);
                }
                if (hike.getDifficulty() <= 0) {
                    return Integer.valueOf(R.string.hike_validation_difficulty_missing);
                }
                return null;
            }
            return Integer.valueOf(R.string.hike_validation_title_missing);
        }
        return Integer.valueOf(R.string.hike_validation_not_publishable);
    }

    public final MutableLiveData<Hike> getHikeLiveData() {
        return this.hikeLiveData;
    }

    /**
     * Returns at once; the outcome goes through updateHikeFromResult, so hikeLiveData observers
     * see the hike only after a successful fetch.
     */
    public final void loadHike(int idHike) {
        HikeRepository2.fetch$default(this.hikeRepository, idHike, null, (Function1<Resource, Unit>) resource -> updateHikeFromResult(this, resource), 2, null);
    }

    /**
     * The loaded Hike is changed in place before validation, so the new title and timestamp stay
     * on it even when validation rejects the save.
     */
    public final void saveHike(String title, boolean validatePublicationRules, Function1<? super Resource<Hike>, Unit> listener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (this.hikeLiveData.getValue() != null) {
            Hike hike = this.hikeLiveData.getValue();
            if (hike != null) {
                hike.setTitle(title);
            }
            Hike hike2 = this.hikeLiveData.getValue();
            if (hike2 != null) {
                hike2.setVersionTimestamp(DeviceUtils.getUnixTimeSeconds());
            }
            // When validatePublicationRules is false, no local check runs and the flag is only
            // passed on to UpdateHikeTask.
            Integer validationMessageRes = validatePublicationRules ? getValidationMessageRes(true) : null;
            if (validationMessageRes != null) {
                int iIntValue = validationMessageRes.intValue();
                // The resource id is resolved to text and sent as an error resource, and no task
                // is started.
                String string = getApplication().getString(iIntValue);
                ((Function1) listener).invoke(Resource.Companion.error$default(Resource.INSTANCE, string, null, null, 6, null));
                return;
            }
            // listener is handed to the task's asynchronous execution, so on this path the outcome
            // arrives later rather than before saveHike returns.
            new UpdateHikeTask(getApplication(), this.hikeLiveData.getValue(), true, validatePublicationRules).executeAsync(listener);
            return;
        }
        // With no hike loaded, the listener gets an empty resource synchronously.
        listener.invoke(Resource.INSTANCE.empty());
    }
}
