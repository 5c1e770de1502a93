/*
 * Converts server Device and TvChannel objects into DeviceModel and TvChannelModel. Device
 * conversion copies the id, product type and friendly name. Channel list conversion maps each
 * channel and then sorts the result by position. Each channel's logo URL is resolved through the
 * injected ImageManager, which also supplies the fallback.
 */
package pt.zon.remote.base.mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pt.zon.remote.base.api.entities.channel.TvChannel;
import pt.zon.remote.base.api.entities.device.Device;
import pt.zon.remote.base.api.entities.image.Image;
import pt.zon.remote.base.api.entities.image.ImageType;
import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.base.model.TvChannelModel;
import pt.zon.remote.base.utils.manager.ImageManager;

/**
 * Mapper for converting Device entities from server to data base ones.
 */
public class DeviceMapper {

    private ImageManager imageManager;

    public DeviceMapper(ImageManager imageManager) {
        this.imageManager = imageManager;
    }

    /**
     * Converts a list of {@link Device} from server to {@link DeviceModel}
     */
    public List<DeviceModel> convert(List<Device> devices) {
        List<DeviceModel> deviceModels = new ArrayList<>();

        // devices must be non-null. An empty list gives an empty result, and the output order
        // matches the input order.
        for (Device device : devices) {
            deviceModels.add(convert(device));
        }

        return deviceModels;
    }

    /**
     * Converts a {@link Device} from server to {@link DeviceModel}
     */
    public DeviceModel convert(Device device) {
        DeviceModel deviceModel = new DeviceModel();

        deviceModel.setDeviceId(device.getDeviceId());
        deviceModel.setProductType(device.getProductType());
        deviceModel.setFriendlyName(device.getFriendlyName());

        return deviceModel;
    }

    /**
     * Converts a list of {@link TvChannel} from server to {@link TvChannelModel}, sorted by position
     */
    public List<TvChannelModel> convertTvChannel(List<TvChannel> tvChannels) {
        List<TvChannelModel> tvChannelModels = new ArrayList<>();

        for (TvChannel tvChannelEntity : tvChannels) {
            tvChannelModels.add(convertTvChannel(tvChannelEntity));
        }

        // The sort runs on the converted models' positions, and Collections.sort is stable, so
        // channels with equal positions keep their input order. Every position must be non-null
        // for compareTo; for example, positions 3, 1, 2 come out as 1, 2, 3.
        Collections.sort(tvChannelModels, new Comparator<TvChannelModel>() {
            @Override
            public int compare(TvChannelModel tvChannelModel1, TvChannelModel tvChannelModel2) {
                return tvChannelModel1.getPosition().compareTo(tvChannelModel2.getPosition());
            }
        });

        return tvChannelModels;
    }

    /**
     * Converts a {@link TvChannel} from server to {@link TvChannelModel}
     */
    public TvChannelModel convertTvChannel(TvChannel tvChannel) {
        TvChannelModel tvChannelModel = new TvChannelModel();

        // The asset id is taken from the DVB locator, so assetId and dvbLocator hold the same
        // value.
        tvChannelModel.setAssetId(tvChannel.getDvbLocator());
        tvChannelModel.setName(tvChannel.getName());
        tvChannelModel.setServiceId(tvChannel.getServiceId());
        tvChannelModel.setDvbLocator(tvChannel.getDvbLocator());
        tvChannelModel.setPosition(tvChannel.getPosition());
        tvChannelModel.setImages(tvChannel.getImages());
        tvChannelModel.setChannelLogoUrl(retrieveLogoImageUrl(tvChannel));

        return tvChannelModel;
    }

    private String retrieveLogoImageUrl(TvChannel tvChannel) {

        // Only the first image whose type equals the TVCHANNELLOGO value is used, and definePngUrl
        // builds its URL. A null channel, a null or empty image list, or a list with no logo image
        // all fall back to imageManager.getEmptyImage().
        if (tvChannel != null &&
                tvChannel.getImages() != null &&
                tvChannel.getImages().size() != 0 &&
                !tvChannel.getImages().isEmpty()) {

            for (Image image : tvChannel.getImages()) {

                if (image.getType() == ImageType.TVCHANNELLOGO.getValue()) {

                    return imageManager.definePngUrl(image.getUrl());
                }
            }

            return imageManager.getEmptyImage();
        }

        return imageManager.getEmptyImage();
    }

}
