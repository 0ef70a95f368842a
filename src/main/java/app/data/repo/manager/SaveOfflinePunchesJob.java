/*
 * Coroutine body that saveOfflinePunches runs under runBlocking. It holds the repository and punch
 * list and launches a SaveOfflinePunchJob on the IO dispatcher to do the write. The launch goes
 * into the scope this job was created with, so the child belongs to the runBlocking scope and the
 * blocking call waits for it. Its result is the launched Job.
 */
package app.data.repo.manager;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

@DebugMetadata(
   c = "com.velrivex.samaya.data.repo.manager.ManagerRepoImpl$saveOfflinePunchesService$1",
   f = "ManagerRepoImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SaveOfflinePunchesJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Job>, Object> {
   public CoroutineScope scope;
   public final ReportingEmployeesRepositoryImpl repository;
   // Raw List that the child job reads later. Only the reference is stored, so changing the list
   // before the write runs changes what is saved.
   public final List punches;

   public SaveOfflinePunchesJob(ReportingEmployeesRepositoryImpl repository, List punches, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.punches = punches;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SaveOfflinePunchesJob job = new SaveOfflinePunchesJob(this.repository, this.punches, completion);
      // scope must be set here because invokeSuspend launches into it; an instance not made
      // through create has a null scope.
      job.scope = (CoroutineScope) value;
      return (Continuation) job;
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Job> completion) {
      return ((SaveOfflinePunchesJob) (Continuation) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // CoroutineStart.DEFAULT schedules the child at once on the IO dispatcher, and passing this
      // gives the child access to the repository and punches.
      return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveOfflinePunchJob(this, null));
   }
}
