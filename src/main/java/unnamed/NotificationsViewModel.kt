/*
 * The DAO comes from Koin when the view model is built, and asLiveData collects its getAll flow
 * only while notifications has active observers.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.vending.models.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** The notifications screen: the stored notifications, newest first, and clearing them. */
class NotificationsViewModel : ViewModel() {
    @JvmField
    val dao: SuspendedCallRunner = KoinJavaComponent.get(SuspendedCallRunner::class.java)

    @JvmField
    val notifications: LiveData<List<Notification>> = dao.getAll().asLiveData()

    fun clear() {
        // deleteAll runs on Dispatchers.IO within viewModelScope, so clearing the view model
        // cancels it if it is still running.
        viewModelScope.launch(Dispatchers.IO) { dao.deleteAll() }
    }
}
