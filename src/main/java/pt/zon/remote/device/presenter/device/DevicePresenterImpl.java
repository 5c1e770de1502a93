/*
 * Turns view commands into use-case calls and republishes the use case's results as State values
 * on one MediatorLiveData. init() must run first to attach the use case's LiveData as a source.
 * After that, each Result is converted with execute() and pushed to observers of getStateData().
 * List, pairing and channel-list requests post a LoadingState first, while the other commands send
 * without one.
 */
package pt.zon.remote.device.presenter.device;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.base.presenter.state.base.LoadingState;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.usecases.result.Result;
import pt.zon.remote.device.usecases.device.RequestDeviceUseCase;

/**
 * Implementation of the {@link DevicePresenter}
 */
public class DevicePresenterImpl implements DevicePresenter {

    /**
     * This is the single stream the view observes, carrying both the LoadingState set here and the
     * states mapped from use-case results.
     */
    private MediatorLiveData<State> mediatorLiveData = new MediatorLiveData<>();

    private RequestDeviceUseCase requestDeviceUseCase;


    public DevicePresenterImpl(RequestDeviceUseCase requestDeviceUseCase) {
        this.requestDeviceUseCase = requestDeviceUseCase;
    }

    @Override
    public void init() {
        // Results are forwarded only while the mediator itself has an active observer. Call this
        // once, because MediatorLiveData rejects the same source added again with a different
        // observer.
        mediatorLiveData.addSource(requestDeviceUseCase.getLiveData(), new ResultObserver());
    }

    @Override
    public void dispose() {
        // Resets the use case but leaves its LiveData attached to the mediator.
        requestDeviceUseCase.reset();
    }

    @Override
    public LiveData<State> getStateData() {
        return mediatorLiveData;
    }

    @Override
    public void requestDeviceList() {
        // setValue must run on the main thread. Loading is set before execute() so that a result
        // delivered synchronously still replaces it.
        mediatorLiveData.setValue(new LoadingState());
        requestDeviceUseCase.execute();
    }

    @Override
    public void doPairing(DeviceModel device) {
        mediatorLiveData.setValue(new LoadingState());
        requestDeviceUseCase.executepairing(device);
    }

    @Override
    public void requestChannelList() {
        mediatorLiveData.setValue(new LoadingState());
        requestDeviceUseCase.executegetchannels();
    }

    @Override
    public void requestChangeChannel(String serviceId, String dvbLocator){
        // No LoadingState is posted here, so the view's current state stays until a result
        // arrives.
        requestDeviceUseCase.executechangechannels(serviceId, dvbLocator);
    }

    @Override
    public void requestKeypress(String key){
        requestDeviceUseCase.executekeypress(key);
    }

    @Override
    public void requestChangeVolume(String change){
        requestDeviceUseCase.executechangevolume(change);
    }

    @Override
    public void requestTextToAction(String text){
        // Null or empty text is dropped without reaching the use case and without any state
        // change.
        if(text == null || text.isEmpty()){
            return;
        }
        requestDeviceUseCase.executetexttoaction(text);
    }

    @Override
    public void requestSendSearchToDevice(String search, String criteria){
        // Both search and criteria must be non-empty; otherwise the call is dropped with no state
        // change.
        if(search == null || search.isEmpty() || criteria == null || criteria.isEmpty()){
            return;
        }
        requestDeviceUseCase.executesendsearchtodevice(search,criteria);
    }

    private class ResultObserver implements Observer<Result> {

        @Override
        public void onChanged(@Nullable Result result) {
            if (result != null) {
                // Null results are ignored. Otherwise the Result maps itself to the State the view
                // should show.
                mediatorLiveData.setValue(result.execute());
            }
        }
    }
}
