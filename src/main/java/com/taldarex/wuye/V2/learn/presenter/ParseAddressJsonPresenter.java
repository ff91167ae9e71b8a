/*
 * Requests parsed address data from the model as a map and shows it on the view. It uses a plain
 * Observer instead of ResultObserver, so it manages the loading indicator itself. Loading starts
 * at subscription and stops on completion or on error, and an error also shows a fixed message.
 */
package com.taldarex.wuye.V2.learn.presenter;

import android.util.Log;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.V2.learn.model.ParseAddressJsonModel;
import com.taldarex.wuye.V2.learn.view.AddressView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ParseAddressJsonPresenter extends BasePresenter<ParseAddressJsonModel, AddressView> {
    private static final String TAG = "ParseAddressJsonPresent";

    public void parseAddressRequest() {
        model.parseAddress().subscribe(new Observer<Map<String, Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each callback checks the view, since it may detach before parsing finishes.
                if (getView() != null)
                    getView().startLoading();
            }

            @Override
            public void onNext(Map<String, Object> addressBeans) {
                Log.d(TAG, "onNext: ");
                if (getView() != null)
                    getView().parseAddress(addressBeans);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError: ");
                if (getView() != null) {
                    // stopLoading is needed here too, because onComplete does not run after
                    // onError.
                    getView().showMessage("解析地址数据失败");
                    getView().stopLoading();
                }
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "onComplete: ");
                if (getView() != null)
                    getView().stopLoading();
            }
        });
    }
}
