package offlinemap

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.resource.Resource
import app.offlinemaps2.OfflineMapsTask.OfflineMapsContent
import org.velvetec.android.data.entities.OfflineMap
import org.velvetec.android.services.offline.OfflineService
import org.velvetec.android.ui.activities.MainActivity

/**
 * Finds one offline map, by its region id, in the lists the offline service reports. The observer
 * hears once: the map, or an error when the list no longer holds it.
 */
class OfflineMapViewModel(application: Application) : AndroidViewModel(application),
    OfflineService.Listener {

    private var service: OfflineService? = null
    private var offlineMapId: Long? = null
    private var observer: ((Resource<OfflineMap>) -> Unit)? = null

    fun attach(mainActivity: MainActivity) {
        mainActivity.whenOfflineReady { offlineService ->
            service = offlineService
            offlineService.addListener(this)
        }
    }

    fun detach() {
        service?.removeListener(this)
        service = null
    }

    fun observeResult(offlineMapId: Long, observer: (Resource<OfflineMap>) -> Unit) {
        this.offlineMapId = offlineMapId
        this.observer = observer
    }

    override fun onOfflineMapsChanged(offlineMapsTaskResult: OfflineMapsContent) {
        val observer = observer ?: return
        this.observer = null
        val offlineMap = offlineMapsTaskResult.offlineMaps.firstOrNull { it.id == offlineMapId }
        observer(if (offlineMap != null) Resource.success(offlineMap) else Resource.error("No offline map $offlineMapId"))
    }

    override fun onCleared() {
        detach()
        super.onCleared()
    }
}
