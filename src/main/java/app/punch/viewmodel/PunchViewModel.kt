/*
 * Holds the punch screen's model state. On creation it loads a TensorFlow Lite interpreter and its
 * label list on the IO dispatcher, then publishes both to LiveData on the main thread.
 */
package app.punch.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.auth.AuthRepository
import app.data.repo.manager.ReportingEmployeesRepository
import org.tensorflow.lite.Interpreter as TensorFlowInterpreter
import app.punch.repo.AttendanceRepository
import com.velrivex.samaya.data.model.VideoAttackResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PunchViewModel(val punchesRepo: AttendanceRepository, managerRepo: ReportingEmployeesRepository, val loginRepo: AuthRepository) : ViewModel() {

    /**
     * Stays null until the init coroutine finishes; checkForVideoAttack dereferences it with !!.
     */
    val interpreter = MutableLiveData<TensorFlowInterpreter>()
    val modelLabels = MutableLiveData<List<String>>()
    val videoAttackResponse = MutableLiveData<VideoAttackResponse>()
    init {
        // Loading runs off the main thread, but LiveData.value may only be set on Main, hence the
        // withContext switch.
        viewModelScope.launch(Dispatchers.IO) {
            val model = punchesRepo.loadModel()
            val labels = punchesRepo.loadLabels()
            withContext(Dispatchers.Main) {
                // The two values are set in sequence, so observers of interpreter are notified
                // before modelLabels has its value.
                interpreter.value = model
                modelLabels.value = labels
            }
        }
    }

}
