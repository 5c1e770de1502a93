/*
 * Carries a TvChannelModel list under State id 22; ChannelListFragment matches this id, caches the
 * list and rebuilds its grid.
 */
package pt.zon.remote.device.presenter.state;

import java.util.List;

import pt.zon.remote.base.model.TvChannelModel;
import pt.zon.remote.base.presenter.state.base.State;

public class TvChannelSuccess extends State<List<TvChannelModel>> {
    public static final int STATE_ID_TVCHANNEL = 22;

    public TvChannelSuccess(List<TvChannelModel> data) {
        super(STATE_ID_TVCHANNEL, data);
    }
}
