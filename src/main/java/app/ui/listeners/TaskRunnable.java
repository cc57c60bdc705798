/*
 * Runs one of many deferred jobs, picked by the kind given at construction, against a target cast
 * to match that kind. The jobs span unrelated subsystems: clicking a text field's end icon, RPC
 * channel, subchannel and transport lifecycle steps, flushing and closing an HTTP/2 sink, raising
 * a shared limit, onboarding and list auto-scrolling, delegating background work, flushing a
 * LiveData value, rebuilding a toolbar menu, refreshing drawables and views, reporting a billing
 * timeout and continuing a bottom sheet's settle. Kinds 17 and 18 repost this same instance to
 * repeat, so their progress lives on the target between runs.
 */
package app.ui.listeners;

import rpc.RpcStatus;
import rpc.TimeoutHandler;

import transport.AdjustableLimit;
import transport.CallTracker;
import transport.ChannelShutdownTask;
import transport.ChannelTask;
import transport.HalfCloseTask;
import transport.LimitIncrease;
import transport.ManagedTransport;
import transport.PendingCall;
import transport.ReadyNotifier;
import transport.ReconnectTask;
import transport.RetryingStream;
import transport.RpcChannel;
import transport.SerialTask;
import transport.ShutdownTask;
import transport.Subchannel;
import transport.SubchannelRef;
import transport.SubchannelTask;
import transport.SubstreamTask;
import transport.TimeoutTask;

import viewsupport.ViewRegistry;

import bindings.ListaModeloBinding;
import workmodel.WorkSpec;
import sheet.StateSettlingTracker;
import workdb.WorkManagerHolder;
import workconstraints.ConstraintTracker;
import concurrent.ObservableFuture;
import tasks.IndexedRunnable;
import refs.ChannelRef;
import sink.DataBuffer;
import sink.DataSink;
import http2.BufferedSinkTask;
import http2.ClientTransport;
import http2.TransportErrorHandler;
import scroll.ListAutoScroller;
import scroll.ScrollRamp;
import drag.DragHelper;
import drawable.ContainerDrawable;
import menu.PanelMenu;
import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.BillingTask;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import libstub.appcompat.SearchView;
import libstub.glide.RequestManager;
import libstub.lifecycle.LiveData;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import libstub.work.ConstraintTrackingWorker;

import com.melbenia.businesscard.Onboarding.OnboardingActivity;
import libstub.material.BottomSheetBehavior;
import libstub.material.TextInputLayout;

import actionbar.ToolbarBar;

import java.io.IOException;
import java.net.Socket;
import java.util.Collection;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.logging.Level;

import widgets.StatefulView;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the job in run; 0 through 28 each have their own branch and any other value takes
     * the bottom-sheet default, so a kind past 28 must be paired with a StateSettlingTracker.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                // Performs a real click on the end icon, then jumps its drawables to their current
                // state so no pressed-state animation is shown.
                final View endIconView = ((TextInputLayout) target).c.endIconView;
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
            }
            case 1 -> ((HalfCloseTask) target).call.halfClose();
            case 2 -> ((ReadyNotifier) target).listener.onReady();
            case 3 -> ((ChannelTask) target).channel.refresh();
            case 4 -> {
                final Subchannel subchannel = (Subchannel) ((SubchannelTask) target).owner;
                // The transport to close is saved before both fields are cleared, so the
                // subchannel drops its references and only this local copy is shut down;
                // shutdownTransport must be non-null when this runs.
                final ManagedTransport transport = subchannel.shutdownTransport;
                subchannel.pendingTransport = null;
                subchannel.shutdownTransport = null;
                transport.shutdown(RpcStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
            }
            case 5 -> ((RpcChannel)((ChannelRef)target).channel).terminate();
            case 6 -> {
                final RpcChannel channel = ((ChannelShutdownTask) target).channel;
                // The idle timer is always cancelled; the delayed transport is reprocessed only
                // when the channel is already shutting down.
                channel.idleTimer.cancel();
                if (channel.shuttingDown) {
                    channel.delayedTransport.reprocess();
                }
            }
            case 7 -> {
                final PendingCall pendingCall = (PendingCall) target;
                // A null set means the pending calls were already drained and the set released, so
                // this run does nothing.
                final Collection map = pendingCall.tracker.channel.pendingCalls;
                if (map != null) {
                    map.remove(pendingCall);
                    final CallTracker tracker = pendingCall.tracker;
                    // When the last pending call leaves, the channel is marked not in use and its
                    // set becomes null so later runs skip; a shutdown requested earlier then
                    // closes the transport pool.
                    if (tracker.channel.pendingCalls.isEmpty()) {
                        final RpcChannel channel = tracker.channel;
                        channel.inUseTracker.update(channel.pendingCallsKey, false);
                        final RpcChannel current = tracker.channel;
                        current.pendingCalls = null;
                        if (current.shutdownRequested.get()) {
                            tracker.channel.transportPool.shutdown(RpcChannel.SHUTDOWN_STATUS);
                        }
                    }
                }
            }
            case 8 -> {
                final Subchannel subchannel = ((SubchannelRef) target).subchannel;
                // getClass here only fails fast with a NullPointerException when the subchannel is
                // null.
                subchannel.getClass();
                final ShutdownTask shutdownTask = new ShutdownTask(subchannel, RpcChannel.SHUTDOWN_NOW_STATUS, 0);
                // The shutdown runs later on the subchannel's own executor rather than on this
                // thread.
                subchannel.executor.execute(shutdownTask);
            }
            case 9 -> {
                final ReconnectTask reconnectTask = (ReconnectTask) target;
                // The scheduled handle is cleared first, marking that no reconnect is waiting;
                // reconnect runs only while the state is still active.
                reconnectTask.scheduled = null;
                if (reconnectTask.state.isActive()) {
                    reconnectTask.reconnect();
                }
            }
            case 10 -> ((TimeoutHandler) ((TimeoutTask) target).handler).onTimeout();
            case 11 -> {
                final RetryingStream stream = (RetryingStream) target;
                // A cancelled stream gets no readiness callback.
                if (!stream.cancelled) {
                    stream.listener.onReady();
                }
            }
            case 12 -> ((RetryingStream)((SubstreamTask) target).owner.stream).drain(((SubstreamTask) target).substream);
            case 13 -> ((SerialTask) target).drain();
            case 14 -> {
                // Flushes the buffer into the sink, then closes the sink and then the socket. Each
                // step reports its IOException to the transport and the next step still runs, so a
                // failed write still leads to both closes. An empty buffer skips the write, and a
                // null sink or socket skips its step.
                final BufferedSinkTask sinkTask = (BufferedSinkTask) target;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    final DataSink sink = sinkTask.sink;
                    if (sink != null) {
                        final DataBuffer buffer = sinkTask.buffer;
                        final long size = buffer.size;
                        if (size > 0L) {
                            sink.write(buffer, size);
                        }
                    }
                }
                catch (final IOException ex) {
                    ((ClientTransport)sinkTask.errorHandler).onException(ex);
                }
                final DataBuffer buffer = sinkTask.buffer;
                final TransportErrorHandler errorHandler = sinkTask.errorHandler;
                buffer.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    final DataSink sink = sinkTask.sink;
                    if (sink != null) {
                        sink.close();
                    }
                }
                catch (final IOException sinkError) {
                    ((ClientTransport)errorHandler).onException(sinkError);
                }
                try {
                    final Socket socket = sinkTask.socket;
                    if (socket != null) {
                        socket.close();
                    }
                }
                catch (final IOException socketError) {
                    ((ClientTransport)errorHandler).onException(socketError);
                }
            }
            case 15 -> {
                final LimitIncrease increase = (LimitIncrease) target;
                final long current = increase.current;
                // Doubles the limit; if doubling overflows to a negative long, max keeps the
                // current value. For example 100 becomes 200, while 0 stays 0.
                final long max = Math.max(2L * current, current);
                final AdjustableLimit limit = (AdjustableLimit) increase.limit;
                // The compare-and-set succeeds only if the value is still the one read above; if
                // another thread changed it first, nothing is logged and no retry is made.
                if (limit.value.compareAndSet(current, max)) {
                    AdjustableLimit.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[] { limit.name, max });
                }
            }
            case 16 -> {
                ((ClientTransport)target).getClass();
                final ClientTransport transport = (ClientTransport) target;
                // The reader task is started first; then, under the transport lock, the stream cap
                // is lifted to Integer.MAX_VALUE and any waiting streams are started.
                transport.executor.execute(transport.readerTask);
                synchronized (((ClientTransport) target).lock) {
                    final ClientTransport lockedTransport = (ClientTransport) target;
                    lockedTransport.maxConcurrentStreams = Integer.MAX_VALUE;
                    lockedTransport.startPendingStreams();
                }
                ((ClientTransport) target).getClass();
            }
            case 17 -> {
                final OnboardingActivity onboardingActivity = (OnboardingActivity) target;
                final ListaModeloBinding listBinding = onboardingActivity.listBinding;
                if(listBinding != null){
                    final RecyclerView cardContainer = listBinding.listView;
                    if(cardContainer != null){
                        // Scrolls the card list 4 pixels horizontally per run; a missing binding
                        // or list only skips the scroll.
                        cardContainer.scrollBy(4, 0);
                    }
                }
                // Reposts itself with zero delay on every run, including runs that skipped the
                // scroll, so the loop keeps going until it is removed from the handler.
                onboardingActivity.handler.postDelayed(this, 0L);
            }
            case 18 -> {
                final ListAutoScroller scroller = (ListAutoScroller) target;
                // Once animating is false the loop ends, because returning here skips the repost
                // at the end.
                if (!scroller.animating) {
                    return;
                }
                // A requested reset restarts the ramp at the current time; a stopTime of -1 marks
                // it as not stopping, and stopValue is set to 0.5.
                if (scroller.needsReset) {
                    scroller.needsReset = false;
                    final ScrollRamp ramp = scroller.ramp;
                    ramp.getClass();
                    final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    ramp.startTime = currentAnimationTimeMillis;
                    ramp.stopTime = -1L;
                    ramp.lastTime = currentAnimationTimeMillis;
                    ramp.stopValue = 0.5f;
                }
                final ScrollRamp ramp = scroller.ramp;
                final long stopTime = ramp.stopTime;
                // Stops when the ramp has been stopped and its ramp-down duration has also passed,
                // or when the list can no longer scroll.
                if ((stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > stopTime + ramp.rampDownDuration) || !scroller.canScroll()) {
                    scroller.animating = false;
                    return;
                }
                if (scroller.needsCancel) {
                    scroller.needsCancel = false;
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    // Sends one ACTION_CANCEL event (action 3) to the target so a touch gesture it
                    // is tracking ends before the scroll moves the list.
                    final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    scroller.target.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                final long lastTime = ramp.lastTime;
                // A zero lastTime means the ramp was never started, so no delta can be computed.
                if (lastTime == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                final long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                final float value = ramp.getValueAt(currentAnimationTimeMillis2);
                ramp.lastTime = currentAnimationTimeMillis2;
                // The distance is elapsed milliseconds times 4v(1 - v) times velocity, where v is
                // the ramp value; the factor peaks at 1 when v is 0.5 and is 0 at v of 0 or 1. For
                // example 16 ms at v 0.5 with velocity 0.5 scrolls 8 pixels.
                scroller.listView.scrollListBy((int)((currentAnimationTimeMillis2 - lastTime) * (value * 4.0f + -4.0f * value * value) * ramp.velocity));
                final View targetView = scroller.target;
                WeakHashMap weakHashMap = ViewRegistry.views;
                // Reposts on the next animation frame to continue the scroll.
                targetView.postOnAnimation((Runnable)this);
            }
            case 19 -> delegateWork();
            case 20 -> ((DragHelper) target).setDragState(0);
            case 21 -> flushPendingValue();
            case 22 -> ((RequestManager) target).c.f((RequestManager) target);
            case 23 -> {
                final ToolbarBar toolbarBar = (ToolbarBar) target;
                final Window.Callback callback = toolbarBar.windowCallback;
                final Menu menu = toolbarBar.getMenu();
                PanelMenu panelMenu;
                if (menu instanceof PanelMenu) {
                    panelMenu = (PanelMenu) menu;
                }
                else {
                    panelMenu = null;
                }
                if (panelMenu != null) {
                    // Updates are suspended for the rebuild and resumed in the finally block, so
                    // they come back even if the callback throws; a menu that isn't a PanelMenu is
                    // rebuilt without suspending.
                    panelMenu.suspendUpdates();
                }
                try {
                    menu.clear();
                    // The menu is cleared and rebuilt through the window callback for panel 0; if
                    // either creating or preparing returns false it is cleared again, leaving it
                    // empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, (View)null, menu)) {
                        menu.clear();
                    }
                }
                finally {
                    if (panelMenu != null) {
                        panelMenu.resumeUpdates();
                    }
                }
            }
            case 24 -> {
                final ContainerDrawable containerDrawable = (ContainerDrawable) target;
                containerDrawable.animate(true);
                containerDrawable.invalidateSelf();
            }
            case 25 -> {
                final StatefulView statefulView = (StatefulView) target;
                // The pending refresh is cleared before the state update, so the view no longer
                // holds this job when the update runs.
                statefulView.pendingRefresh = null;
                statefulView.drawableStateChanged();
            }
            case 26 -> {
                final SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) target;
                // The keyboard is shown only while f is set, and f is cleared afterwards so it is
                // requested once.
                if (searchAutoComplete.f) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput((View)searchAutoComplete, 0);
                    searchAutoComplete.f = false;
                }
            }
            case 27 -> ((Toolbar) target).showOverflowMenu();
            case 28 -> {
                final BillingTask billingTask = (BillingTask) target;
                final BillingConnection connection = billingTask.client;
                // On timeout the connection returns to state 0, the TIMEOUT outcome is logged and
                // the setup listener is notified with the same outcome.
                connection.setState(0);
                final BillingOutcome outcome = BillingOutcomes.TIMEOUT;
                connection.logResult(24, 6, outcome);
                billingTask.notifySetupFinished(outcome);
            }
            // pending is cleared first; while the drag helper is still settling, settle is called
            // again with the same target state, otherwise when L is 2 the target state goes to D.
            default -> {
                ((StateSettlingTracker) target).pending = false;
                final BottomSheetBehavior bottomSheetBehavior = ((StateSettlingTracker) target).behavior;
                final DragHelper dragHelper = bottomSheetBehavior.M;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((StateSettlingTracker) target).settle(((StateSettlingTracker) target).targetState);
                }
                else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.D(((StateSettlingTracker) target).targetState);
                }
            }
        }
    }

    /**
     * Takes the pending value and resets it to the sentinel k in one step under lock a, then
     * passes the taken value to i after the lock is released.
     */
    private void flushPendingValue() {
        Object pendingValue;
        final LiveData liveData = (LiveData) target;
        synchronized (liveData.a) {
            pendingValue = liveData.f;
            liveData.f = LiveData.k;
        }
        liveData.i(pendingValue);
    }
    /**
     * Runs the worker named in the input data only if its constraints are met. An empty class
     * name, a null worker from the factory, or a missing work spec all end with failure. Unmet
     * constraints end with retry.
     */
    private void delegateWork() {
        final ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
        final String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        if (TextUtils.isEmpty((CharSequence)className)) {
            Logger.get().error(ConstraintTrackingWorker.f, "No worker to delegate to.");
            constraintTrackingWorker.d.i(ListenableWorker.Result.failure());
            return;
        }
        constraintTrackingWorker.e = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.a);
        if (constraintTrackingWorker.e == null) {
            Logger.get().debug(ConstraintTrackingWorker.f, "No worker to delegate to.");
            constraintTrackingWorker.d.i(ListenableWorker.Result.failure());
            return;
        }
        // The work spec is looked up by this worker's own id, and the constraint tracker is given
        // only that spec before constraints are checked for the same id.
        final WorkSpec workSpec = WorkManagerHolder.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
        if (workSpec == null) {
            constraintTrackingWorker.d.i(ListenableWorker.Result.failure());
            return;
        }
        final ConstraintTracker constraintsTracker = new ConstraintTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
        constraintsTracker.replace(Collections.singletonList(workSpec));
        if (!constraintsTracker.areConstraintsMet(constraintTrackingWorker.getId().toString())) {
            Logger.get().debug(ConstraintTrackingWorker.f, "Constraints not met for delegate " + className + ". Requesting retry.");
            constraintTrackingWorker.d.i(ListenableWorker.Result.retry());
            return;
        }
        Logger.get().debug(ConstraintTrackingWorker.f, "Constraints met for delegate " + className);
        try {
            // If startWork throws, the catch below decides the result; otherwise the delegate's
            // future gets a listener that runs on the background executor.
            final ObservableFuture startWork = constraintTrackingWorker.e.startWork();
            startWork.addListener(new IndexedRunnable(12, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
        }
        catch (final Throwable t) {
            final Logger logger = Logger.get();
            final String tag = ConstraintTrackingWorker.f;
            logger.debug(tag, "Delegated worker " + className + " threw exception in startWork.", t);
            // If startWork throws, c is read under lock b to choose between retry and failure.
            synchronized (constraintTrackingWorker.b) {
                if (constraintTrackingWorker.c) {
                    Logger.get().debug(tag, "Constraints were unmet, Retrying.");
                    constraintTrackingWorker.d.i(ListenableWorker.Result.retry());
                }
                else {
                    constraintTrackingWorker.d.i(ListenableWorker.Result.failure());
                }
            }
        }
    }
}
