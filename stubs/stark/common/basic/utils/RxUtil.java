/*
 * Stand-in for the stark common library's RxUtil (not served by any registry): runs a background
 * step on an RxJava io thread and hands its results to a step on the Android main thread.
 */
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    public interface Callback<T> {
        /** Runs on a worker thread; emit results with emitter.onNext. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Runs on the main thread for every emitted result. */
        void accept(T t);
    }

    /**
     * Starts the callback: doBackground on Schedulers.io(), accept on the main thread. Errors of
     * either step are printed, not thrown.
     */
    public static <T> Disposable create(final Callback<T> callback) {
        return Observable.create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(ObservableEmitter<T> emitter) {
                        callback.doBackground(emitter);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        callback.accept(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
