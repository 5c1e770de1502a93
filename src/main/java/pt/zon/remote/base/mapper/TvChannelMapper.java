/*
 * Converts server TvChannel objects into TvChannelModel, either one at a time or as a list that
 * keeps the input order with no sorting. Each model copies the name, service id, DVB locator,
 * position and images, and gets a logo URL from the injected ImageManager.
 */
package pt.zon.remote.base.mapper;

import java.util.ArrayList;
import java.util.List;

import pt.zon.remote.base.api.entities.channel.TvChannel;
import pt.zon.remote.base.api.entities.image.Image;
import pt.zon.remote.base.api.entities.image.ImageType;
import pt.zon.remote.base.model.TvChannelModel;
import pt.zon.remote.base.utils.manager.ImageManager;

/**
 * Mapper for converting TvChannel entities from server to data base ones.
 */
public class TvChannelMapper {

    private ImageManager imageManager;

    public TvChannelMapper(ImageManager imageManager) {
        this.imageManager = imageManager;
    }

    /**
     * Converts a list of {@link TvChannel} from server to {@link TvChannelModel}
     */
    public List<TvChannelModel> convert(List<TvChannel> tvChannelEntities) {
        List<TvChannelModel> tvChannelModels = new ArrayList<TvChannelModel>();

        // tvChannelEntities must be non-null, and an empty list yields an empty result.
        for (TvChannel tvChannel : tvChannelEntities) {
            tvChannelModels.add(convert(tvChannel));
        }

        return tvChannelModels;
    }

    /**
     * Converts a {@link TvChannel} from server to {@link TvChannelModel}
     */
    public TvChannelModel convert(TvChannel tvChannelEntity) {
        TvChannelModel tvChannelModel = new TvChannelModel();

        // assetId is filled from the DVB locator rather than from a separate id, so both fields
        // match.
        tvChannelModel.setAssetId(tvChannelEntity.getDvbLocator());
        tvChannelModel.setName(tvChannelEntity.getName());
        tvChannelModel.setServiceId(tvChannelEntity.getServiceId());
        tvChannelModel.setDvbLocator(tvChannelEntity.getDvbLocator());
        tvChannelModel.setPosition(tvChannelEntity.getPosition());
        tvChannelModel.setImages(tvChannelEntity.getImages());
        tvChannelModel.setChannelLogoUrl(retrieveLogoImageUrl(tvChannelEntity));

        return tvChannelModel;
    }

    private String retrieveLogoImageUrl(TvChannel tvChannel) {

        // The logo is the first image whose type equals the TVCHANNELLOGO value, passed through
        // definePngUrl. A null channel, a null or empty image list, or no logo image falls back to
        // getEmptyImage. For images [banner, logo A, logo B], the URL comes from logo A.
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
