/*
 * Coroutine body that performs the offline punch write: it takes the punches list held by its
 * parent SaveOfflinePunchesJob and passes it to the repository's OfflinePunchDao. The parent
 * launches it on the IO dispatcher. It has no suspension point, so it finishes in a single
 * invokeSuspend step.
 */
package app.data.repo.manager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.velrivex.samaya.data.repo.manager.ManagerRepoImpl$saveOfflinePunchesService$1$1",
   f = "ManagerRepoImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SaveOfflinePunchJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public CoroutineScope scope;
   public final SaveOfflinePunchesJob parent;

   public SaveOfflinePunchJob(SaveOfflinePunchesJob parent, Continuation completion) {
      super(2, completion);
      this.parent = parent;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // create builds a fresh instance with the same parent, so the one made with a null
      // completion is only a template and each run gets its own continuation.
      SaveOfflinePunchJob job = new SaveOfflinePunchJob(this.parent, completion);
      job.scope = (CoroutineScope) value;
      return (Continuation) job;
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
      return ((SaveOfflinePunchJob) (Continuation) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the coroutine was resumed with a failure, this rethrows it before any write happens.
      ResultKt.throwOnFailure(result);
      this.parent.repository.offlinePunchDao.saveOfflinePunch(this.parent.punches);
      return Unit.INSTANCE;
   }
}
