@file:JvmName("VideoAttackCheckCoroutine")

package app.punch.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import org.tensorflow.lite.Interpreter as TensorFlowInterpreter
import com.velrivex.samaya.data.model.VideoAttackResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Requires the init load to have finished; until then the `!!` reads throw inside the coroutine
 * and no check runs.
 */
fun PunchViewModel.checkForVideoAttack(bitmap: Bitmap,mirror:Boolean) {
    viewModelScope.launch(Dispatchers.IO) {
        videoAttack(_tensorFlowInterpreter.value!!,_modelLabels.value!!,bitmap,mirror)
    }
}
suspend fun PunchViewModel.videoAttack(tfClassify: TensorFlowInterpreter, modelLabel:List<String>, bitmap: Bitmap,mirror:Boolean){
    val isVideoAttack=punchesRepo.detectVideoAttack(tfClassify,modelLabel, bitmap, mirror)
    // Back on Main because the LiveData setter must run on the main thread.
    withContext(Dispatchers.Main) {
        videoAttackResponse.value= VideoAttackResponse(isVideoAttack,bitmap)
    }
}
