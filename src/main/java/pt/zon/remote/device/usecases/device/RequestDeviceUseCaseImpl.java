/*
 * Runs each device request against the repository off the main thread and reports its outcome
 * through the liveData inherited from BaseUseCase. Every execute method follows one pattern: build
 * the repository stream, subscribe on the io scheduler, observe on the Android main thread so
 * liveData.setValue runs on the thread LiveData requires, and hand the resulting Disposable to
 * request. Success and failure are wrapped in inner OnSuccess and OnError subclasses whose execute
 * method turns the wrapper into a presenter State, and errors are translated through the
 * ErrorManager. All methods write to the same liveData, so its current value is from whichever
 * call finished last.
 */
package pt.zon.remote.device.usecases.device;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import pt.zon.remote.base.api.entities.channel.TvChannel;
import pt.zon.remote.base.api.entities.device.Device;
import pt.zon.remote.base.mapper.DeviceMapper;
import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.base.model.TvChannelModel;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.repository.device.DeviceRepository;
import pt.zon.remote.base.usecases.BaseUseCase;
import pt.zon.remote.base.usecases.result.OnError;
import pt.zon.remote.base.usecases.result.OnSuccess;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.device.presenter.state.CheckDeviceStateError;
import pt.zon.remote.device.presenter.state.CheckDeviceStateSuccess;
import pt.zon.remote.device.presenter.state.CheckDeviceStateUnknownError;
import pt.zon.remote.device.presenter.state.DeviceListError;
import pt.zon.remote.device.presenter.state.DeviceListSuccess;
import pt.zon.remote.device.presenter.state.SendSearchToDeviceError;
import pt.zon.remote.device.presenter.state.SendSearchToDeviceSuccess;
import pt.zon.remote.device.presenter.state.TextToActionError;
import pt.zon.remote.device.presenter.state.TextToActionSuccess;
import pt.zon.remote.device.presenter.state.TvChannelError;
import pt.zon.remote.device.presenter.state.TvChannelSuccess;

public class RequestDeviceUseCaseImpl extends BaseUseCase implements RequestDeviceUseCase {

    /**
     * Converts repository entities into the models carried by the device-list and channel success
     * wrappers.
     */
    private DeviceMapper mapper;
    private DeviceRepository repository;
    /**
     * Read by the inner error wrappers when they turn a Throwable into the error carried by their
     * State.
     */
    private ErrorManager errorManager;

    /**
     * Built through RequestDeviceUseCaseImpl_Factory, which passes one value from each of its
     * providers.
     */
    @Inject
    public RequestDeviceUseCaseImpl(DeviceMapper mapper, DeviceRepository repository, ErrorManager errorManager) {
        this.mapper = mapper;
        this.repository = repository;
        this.errorManager = errorManager;
    }

    @Override
    public void execute() {
        // Fetches the device list; mapper.convert runs in the success callback, so the conversion
        // happens on the main thread rather than the io thread.
        this.request(this.repository.getDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Device>>() {
                    @Override
                    public void accept(List<Device> devices) {
                        // setValue replaces any earlier value, so an observer that has not yet
                        // seen a previous outcome receives only this one.
                        RequestDeviceUseCaseImpl.this.liveData.setValue(new OnGetDeviceListSuccess(mapper.convert(devices)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The raw Throwable is stored; it is translated only when the wrapper's
                        // execute calls retrieveError.
                        liveData.setValue(new OnGetDeviceListError(throwable));
                    }
                }));
    }

    /**
     * A successful check posts a completed success; the reply body itself is not kept.
     */
    @Override
    public void executepairing(DeviceModel device) {
        this.request(this.repository.checkDeviceState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object state) {
                        RequestDeviceUseCaseImpl.this.liveData.setValue(new OnCheckDeviceStateSuccess(Completable.complete()));
                    }
                }, new Consumer<Throwable>() {
                    // Splits failures by the first character of the message: "404 Not Found" or
                    // "503" becomes an unknown-state error, while a null message or one such as
                    // "timeout" falls through to the ordinary check error.
                    @Override
                    public void accept(Throwable error) {
                        // 4xx or 5xx error
                        if (error.getMessage() != null && (error.getMessage().startsWith("4") || error.getMessage().startsWith("5"))) {
                            liveData.setValue(new OnCheckDeviceStateUnknownError(error));
                            return;
                        }
                        liveData.setValue(new OnCheckDeviceStateError(error));
                    }
                }));
    }

    @Override
    public void executegetchannels() {

        // Requests the channel list; on success the mapper converts the TvChannel entities into
        // TvChannelModel objects before they are wrapped.
        this.request(this.repository.getChannelList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TvChannel>>() {
                    @Override
                    public void accept(List<TvChannel> tvChannelList) {
                        RequestDeviceUseCaseImpl.this.liveData.setValue(new OnTvChannelSuccess(mapper.convertTvChannel(tvChannelList)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed channel fetch posts the raw Throwable; mapping it to a message
                        // waits for OnTvChannelError.execute.
                        liveData.setValue(new OnTvChannelError(throwable));
                    }
                }));
    }

    @Override
    public void executechangechannels(String serviceId, String dvbLocator) {
        // Both serviceId and dvbLocator are passed to the repository unchanged, with no checks
        // here.
        this.request(this.repository.changeChannel(serviceId, dvbLocator)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) {
                        // The reply object is kept in the wrapper, but
                        // OnChangeChannelSuccess.execute returns null, so no State is built from
                        // it.
                        RequestDeviceUseCaseImpl.this.liveData.setValue(new OnChangeChannelSuccess(s));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        liveData.setValue(new OnChangeChannelError(throwable));
                    }
                }));
    }

    @Override
    public void executekeypress(String key) {
        // Sends one key through the repository; like the channel and volume calls, both of its
        // wrappers return null from execute.
        this.request(this.repository.keypress(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) {
                        RequestDeviceUseCaseImpl.this.liveData.setValue(new OnKeypressSuccess(s));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        liveData.setValue(new OnKeypressError(throwable));
                    }
                }));
    }

    @Override
    public void executechangevolume(String volumeValue) {
        // The volume travels as a String and is neither parsed nor range-checked here.
        this.request(this.repository.changevolume(volumeValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) {
                        RequestDeviceUseCaseImpl.this.liveData.setValue(new OnChangevolumeSuccess(s));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        liveData.setValue(new OnChangeVolumeError(throwable));
                    }
                }));
    }

    @Override
    public void executetexttoaction(String text) {
        // Forwards the text to the repository; unlike keypress, its wrappers produce
        // TextToActionSuccess or TextToActionError states.
        this.request(this.repository.texttoaction(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) {
                        RequestDeviceUseCaseImpl.this.liveData.setValue(new OnTextToActionSuccess(s));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        liveData.setValue(new OnTextToActionError(throwable));
                    }
                }));
    }

    @Override
    public void executesendsearchtodevice(String keyword, String criteria) {
        // Sends the keyword and criteria as given; the reply object becomes the data of
        // SendSearchToDeviceSuccess.
        this.request(this.repository.sendSearchToDevice(keyword, criteria)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) {
                        RequestDeviceUseCaseImpl.this.liveData.setValue(new OnSendSearchToDeviceSuccess(s));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        liveData.setValue(new OnSendSearchToDeviceError(throwable));
                    }
                }));
    }

    /**
     * The wrappers are inner, not static, classes so the error ones can reach the enclosing
     * errorManager; creating one needs an instance of this use case.
     */
    public class OnGetDeviceListSuccess extends OnSuccess<List<DeviceModel>> {

        OnGetDeviceListSuccess(List<DeviceModel> data) {
            super(data);
        }

        /**
         * Builds a DeviceListSuccess from the models that were converted before wrapping.
         */
        @Override
        public State execute() {
            return new DeviceListSuccess(getData());
        }
    }

    public class OnGetDeviceListError extends OnError {

        public OnGetDeviceListError(Throwable throwable) {
            super(throwable);
        }

        /**
         * retrieveError is applied only here, when the State is asked for, not when the failure
         * arrives.
         */
        @Override
        public State execute() {
            return new DeviceListError(retrieveError(errorManager));
        }
    }

    /**
     * Wraps a Completable rather than the check reply, so the success State carries only
     * completion.
     */
    public class OnCheckDeviceStateSuccess extends OnSuccess<Completable> {

        OnCheckDeviceStateSuccess(Completable data) {
            super(data);
        }

        @Override
        public State execute() {
            return new CheckDeviceStateSuccess(getData());
        }
    }

    /**
     * Covers check failures whose message is null or starts with anything other than 4 or 5.
     */
    public class OnCheckDeviceStateError extends OnError {

        public OnCheckDeviceStateError(Throwable throwable) {
            super(throwable);
        }

        @Override
        public State execute() {
            return new CheckDeviceStateError(retrieveError(errorManager));
        }
    }

    /**
     * Chosen for failures whose message starts with 4 or 5, giving CheckDeviceStateUnknownError
     * instead of CheckDeviceStateError.
     */
    public class OnCheckDeviceStateUnknownError extends OnError {

        public OnCheckDeviceStateUnknownError(Throwable throwable) {
            super(throwable);
        }

        @Override
        public State execute() {
            return new CheckDeviceStateUnknownError(retrieveError(errorManager));
        }
    }

    public class OnTvChannelSuccess extends OnSuccess<List<TvChannelModel>> {

        OnTvChannelSuccess(List<TvChannelModel> data) {
            super(data);
        }

        /**
         * Hands the already converted channel models to TvChannelSuccess.
         */
        @Override
        public State execute() {
            return new TvChannelSuccess(getData());
        }
    }

    public class OnTvChannelError extends OnError {

        public OnTvChannelError(Throwable throwable) {
            super(throwable);
        }

        @Override
        public State execute() {
            return new TvChannelError(retrieveError(errorManager));
        }
    }

    /**
     * The change-channel, keypress and volume wrappers all return null from execute, on success
     * and failure alike, so these requests yield no State value.
     */
    public class OnChangeChannelSuccess extends OnSuccess<Object> {

        OnChangeChannelSuccess(Object data) {
            super(data);
        }

        @Override
        public State execute() {
            return null;
        }
    }

    public class OnChangeChannelError extends OnError {

        public OnChangeChannelError(Throwable throwable) {
            super(throwable);
        }

        @Override
        public State execute() {
            return null;
        }
    }

    public class OnKeypressSuccess extends OnSuccess<Object> {

        OnKeypressSuccess(Object data) {
            super(data);
        }

        @Override
        public State execute() {
            return null;
        }
    }

    public class OnKeypressError extends OnError {

        public OnKeypressError(Throwable throwable) {
            super(throwable);
        }

        @Override
        public State execute() {
            return null;
        }
    }

    public class OnChangevolumeSuccess extends OnSuccess<Object> {

        OnChangevolumeSuccess(Object data) {
            super(data);
        }

        @Override
        public State execute() {
            return null;
        }
    }

    public class OnChangeVolumeError extends OnError {

        public OnChangeVolumeError(Throwable throwable) {
            super(throwable);
        }

        @Override
        public State execute() {
            return null;
        }
    }

    /**
     * Passes the reply through unchanged as the State's data.
     */
    public class OnTextToActionSuccess extends OnSuccess<Object> {

        OnTextToActionSuccess(Object data) {
            super(data);
        }

        @Override
        public State execute() {
            return new TextToActionSuccess(getData());
        }
    }

    public class OnTextToActionError extends OnError {

        public OnTextToActionError(Throwable throwable) {
            super(throwable);
        }

        /**
         * Translates the stored Throwable through errorManager at the moment the State is built.
         */
        @Override
        public State execute() {
            return new TextToActionError(retrieveError(errorManager));
        }
    }

    public class OnSendSearchToDeviceSuccess extends OnSuccess<Object> {

        OnSendSearchToDeviceSuccess(Object data) {
            super(data);
        }

        @Override
        public State execute() {
            return new SendSearchToDeviceSuccess(getData());
        }
    }

    public class OnSendSearchToDeviceError extends OnError {

        public OnSendSearchToDeviceError(Throwable throwable) {
            super(throwable);
        }

        /**
         * Same deferred translation as the other error wrappers, here feeding
         * SendSearchToDeviceError.
         */
        @Override
        public State execute() {
            return new SendSearchToDeviceError(retrieveError(errorManager));
        }
    }
}
