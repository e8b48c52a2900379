/*
 * Runs tasks on one static pool shared by every caller, gives the threads sequential names, and
 * cancels FutureTasks by interrupting them. Up to five core threads are created as tasks arrive;
 * after that, further tasks wait in a queue of ten. Only when that queue is full does the pool add
 * threads, up to twenty. Past that limit the default rejection policy makes execute throw
 * RejectedExecutionException.
 */
package com.callenix.autologin.utils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 有关线程池的工具类
 */
public class ThreadPoolUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 核心池大小
     */
    private static final int CORE_POOL_SIZE = 5;
    /**
     * 最大池大小
     */
    private static final int MAX_POOL_SIZE = 20;
    /**
     * 池外线程存活时间
     */
    private static final int KEEP_ALIVE_TIME = 10 * 1000;

    /**
     * 线程队列
     */
    private static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(10);
    /**
     * 生产自己的线程方厂
     */
    private static ThreadFactory threadFactory = new ThreadFactory() {
        // This counter is shared by every thread the factory creates, so thread names are numbered
        // from 0 in creation order.
        private final AtomicInteger integer = new AtomicInteger();

        @Override
        public Thread newThread(@NonNull Runnable r) {
            if(PatchProxy.isSupport(new Object[]{r},this,changeQuickRedirect,false,131,new Class[]{Runnable.class},Thread.class)){
                return (Thread) PatchProxy.accessDispatch(new Object[]{r},this,changeQuickRedirect,false,131,new Class[]{Runnable.class},Thread.class);
            }
            return new Thread(r, "myThreadPool thread:" +
                    integer.getAndIncrement());
        }
    };

    /**
     * 线程池样本
     */
    private static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, workQueue, threadFactory);

    /**
     * 关闭创建实例
     */
    private ThreadPoolUtils() {

    }

    /**
     * 执行任务
     *
     * @param r Runnable
     */
    public static void execute(Runnable r) {
        if(PatchProxy.proxy(new Object[]{r},null,changeQuickRedirect,true,128,new Class[]{Runnable.class},Void.TYPE).isSupported){
            return;
        }
        threadPool.execute(r);
    }

    /**
     * 执行task
     *
     * @param task futureTask线程
     */
    public static void execute(FutureTask task) {
        if(PatchProxy.proxy(new Object[]{task},null,changeQuickRedirect,true,129,new Class[]{FutureTask.class},Void.TYPE).isSupported){
            return;
        }
        // A FutureTask is itself a Runnable, so it goes to the same pool; its result or exception
        // is read back through the task.
        threadPool.execute(task);
    }

    /**
     * 取消任务
     *
     * @param task futureTask线程
     */
    public static void cancel(FutureTask task) {
        if(PatchProxy.proxy(new Object[]{task},null,changeQuickRedirect,true,130,new Class[]{FutureTask.class},Void.TYPE).isSupported){
            return;
        }
        // cancel(true) interrupts the worker if the task has started. A task still waiting in the
        // queue is marked cancelled and skips its body when it is dequeued.
        task.cancel(true);
    }
}
