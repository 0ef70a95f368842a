/*
 * Adds PunchViewModel extensions that run the repository's video-attack check on a bitmap off the
 * main thread. They post the result, together with that bitmap, to videoAttackResponse.
 */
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
 * Needs interpreter and modelLabels to be loaded first; if either is still null, the !! throws
 * inside the IO coroutine.
 */
fun PunchViewModel.checkForVideoAttack(bitmap: Bitmap,isMask:Boolean) {
    viewModelScope.launch(Dispatchers.IO) {
        videoAttack(interpreter.value!!,modelLabels.value!!,bitmap,isMask)
    }
}
suspend fun PunchViewModel.videoAttack(model: TensorFlowInterpreter, labelList:List<String>, bitmap: Bitmap,isMask:Boolean){
    val isVideoAttack=punchesRepo.detectVideoAttack(model,labelList, bitmap, isMask)
    withContext(Dispatchers.Main) {
        // The bitmap is posted with the flag, so observers receive the frame that was checked.
        videoAttackResponse.value= VideoAttackResponse(isVideoAttack,bitmap)
    }
}
