package pt.zon.remote.base.mapper;

import java.util.ArrayList;
import java.util.List;

import pt.zon.remote.base.api.entities.welcome.Welcome;
import pt.zon.remote.base.model.WelcomeModel;

/**
 * Mapper for converting Welcome entities from server to data base ones.
 */
public class WelcomeMapper {


    /**
     * Converts a list of {@link Welcome} from server to {@link WelcomeModel}
     */
    public List<WelcomeModel> convert(List<Welcome> welcomeEntities) {
        // One model per entity, in input order. A null list throws NullPointerException, and an
        // empty list gives an empty list.
        List<WelcomeModel> welcomeModels = new ArrayList<>();

        for (Welcome welcomeEntity : welcomeEntities) {
            welcomeModels.add(convert(welcomeEntity));
        }

        return welcomeModels;
    }

    /**
     * Converts a {@link Welcome} from server to {@link WelcomeModel}
     */
    public WelcomeModel convert(Welcome welcomeEntity) {
        // Only title and message are carried over; welcomeEntity must not be null.
        WelcomeModel welcomeModel = new WelcomeModel();

        welcomeModel.setTitle(welcomeEntity.getTitle());
        welcomeModel.setMessage(welcomeEntity.getMessage());

        return welcomeModel;
    }
}
