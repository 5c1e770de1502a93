/*
 * Flattens a server Bootstrap into a BootstrapModel that holds the client id, service URLs, OAuth2
 * endpoints, streaming path transformations and feature flags. convert calls one retrieve helper
 * per model field, and the helpers draw on four sources. These are the services list, searched by
 * name through getService; the customSettings list, searched by setting name; the oAuth2 block;
 * and the streaming block's widevine and aes parts. A helper returns null, or false for a flag,
 * when its source is absent, so a partial bootstrap still converts with gaps instead of failing.
 */
package pt.zon.remote.base.mapper;

import androidx.annotation.NonNull;

import pt.zon.remote.base.api.entities.bootstrap.Bootstrap;
import pt.zon.remote.base.api.entities.bootstrap.Service;
import pt.zon.remote.base.api.entities.bootstrap.Setting;
import pt.zon.remote.base.model.BootstrapModel;

/**
 * Mapper for converting Bootstrap entities from server to data base ones.
 */
public class BootstrapMapper {

    /**
     * Service names compared with equals against Service.getName in getService, so matching is
     * exact and case-sensitive.
     */
    private static final String SERVICE_IMAGE_NAME = "mage";
    private static final String SERVICE_REMOTE_NAME = "remote";
    private static final String SERVICE_VOICE_CONTROL_NAME = "artic";
    /**
     * Setting names compared exactly with Setting.getName while scanning customSettings. A name
     * that never appears leaves its model field null, or false for the three flag settings.
     */
    private static final String SETTING_WELCOME_URL = "welcome_messages_url";
    private static final String SETTING_SEARCH_ENABLED = "search_enabled";
    private static final String SETTING_VOICE_CONTROL_ENABLED = "voice_control_enabled";
    private static final String SETTING_POWER_BUTTON_ENABLED = "power_button_enabled";
    private static final String SETTING_TERMS_CONDITIONS = "terms_conditions_page_url";
    private static final String SETTING_HELP = "help_page_url";
    private static final String SETTING_OTHER_INFORMATION = "other_information_page_url";
    private static final String SETTING_AGREEMENT_VERSION = "agreement_version";

    /**
     * Converts a {@link Bootstrap} from server to {@link BootstrapModel}
     */
    public BootstrapModel convert(Bootstrap bootstrapEntity) {
        // bootstrapEntity must be non-null, because getAppClientId is read from it directly even
        // though every helper below tolerates null.
        BootstrapModel bootstrap = new BootstrapModel();

        bootstrap.setClientId(bootstrapEntity.getAppClientId());
        bootstrap.setMerchant(retrieveMerchant(bootstrapEntity));
        bootstrap.setRemoteUrl(retrieveRemoteUrl(bootstrapEntity));
        bootstrap.setVoiceControlUrl(retrieveVoiceControlUrl(bootstrapEntity));
        bootstrap.setLicenseUrl(retrieveLicenseUrl(bootstrapEntity));
        bootstrap.setImageUrl(retrieveImageUrl(bootstrapEntity));
        bootstrap.setWelcomeUrl(retrieveWelcomeUrl(bootstrapEntity));
        bootstrap.setSearchEnabled(retrieveSearchEnabled(bootstrapEntity));
        bootstrap.setVoiceControlEnabled(retrieveVoiceControlEnabled(bootstrapEntity));
        bootstrap.setPowerButtonEnabled(retrievePowerButtonEnabled(bootstrapEntity));
        bootstrap.setAuthorizeUrl(retrieveAuthorizeUrl(bootstrapEntity));
        bootstrap.setTokenUrl(retrieveTokenUrl(bootstrapEntity));
        bootstrap.setUserInfoUrl(retrieveUserInfoUrl(bootstrapEntity));
        bootstrap.setUserAccessNetworkUrl(retrieveUserAccessNetworkUrl(bootstrapEntity));
        bootstrap.setLogoutUrl(retrieveLogoutUrl(bootstrapEntity));
        bootstrap.setEditProfileUrl(retrieveEditProfileUrl(bootstrapEntity));
        bootstrap.setChangeProfieUrl(retrieveChangeUserUrl(bootstrapEntity));
        bootstrap.setScope(retrieveScope(bootstrapEntity));
        bootstrap.setAesPathTransformationFind(retrieveAesPathTransformationFind(bootstrapEntity));
        bootstrap.setAesPathTransformationReplace(retrieveAesPathTransformationReplace(bootstrapEntity));
        bootstrap.setWidevinePathTransformationFind(retrieveWidevinePathTransformationFind(bootstrapEntity));
        bootstrap.setWidevinePathTransformationReplace(retrieveWidevinePathTransformationReplace(bootstrapEntity));
        bootstrap.setTermsConditionsUrl(retrieveTermsConditionsUrl(bootstrapEntity));
        bootstrap.setHelpUrl(retrieveHelpUrl(bootstrapEntity));
        bootstrap.setOtherInformationUrl(retrieveOtherInformationUrl(bootstrapEntity));
        bootstrap.setAgreementVersion(retrieveAgreementVersion(bootstrapEntity));

        return bootstrap;
    }

    /**
     * Scans customSettings in list order and returns the value of the first setting named
     * terms_conditions_page_url. A later duplicate is never read, and a matching setting with a
     * null value still ends the search with null.
     */
    private String retrieveTermsConditionsUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getCustomSettings() != null) {

            for (Setting setting : bootstrapEntity.getCustomSettings()) {

                if (SETTING_TERMS_CONDITIONS.equals(setting.getName())) {

                    return setting.getValue();
                }
            }
        }

        return null;
    }

    /**
     * Same first-match scan as the terms URL helper, keyed on help_page_url.
     */
    private String retrieveHelpUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getCustomSettings() != null) {

            for (Setting setting : bootstrapEntity.getCustomSettings()) {

                if (SETTING_HELP.equals(setting.getName())) {

                    return setting.getValue();
                }
            }
        }

        return null;
    }

    /**
     * Same first-match scan, keyed on other_information_page_url.
     */
    private String retrieveOtherInformationUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getCustomSettings() != null) {

            for (Setting setting : bootstrapEntity.getCustomSettings()) {

                if (SETTING_OTHER_INFORMATION.equals(setting.getName())) {

                    return setting.getValue();
                }
            }
        }

        return null;
    }

    /**
     * Merchant and license URL both come from streaming.widevine. A missing streaming block or a
     * missing widevine part therefore leaves both fields null together, along with the widevine
     * path transformation pair.
     */
    private String retrieveMerchant(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getStreaming() != null && bootstrapEntity.getStreaming().getWidevine() != null) {

            return bootstrapEntity.getStreaming().getWidevine().getMerchant();
        }

        return null;
    }

    /**
     * A missing remote service yields null. A service that is found but has no URL passes through
     * whatever getUrl returns.
     */
    private String retrieveRemoteUrl(Bootstrap bootstrapEntity) {

        Service service = getService(bootstrapEntity, SERVICE_REMOTE_NAME);

        if (service == null) {
            return null;
        }

        return service.getUrl();
    }

    /**
     * Same lookup pattern as the remote URL, using the voice control service name.
     */
    private String retrieveVoiceControlUrl(Bootstrap bootstrapEntity) {

        Service service = getService(bootstrapEntity, SERVICE_VOICE_CONTROL_NAME);

        if (service == null) {
            return null;
        }

        return service.getUrl();
    }

    private String retrieveLicenseUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getStreaming() != null && bootstrapEntity.getStreaming().getWidevine() != null) {

            return bootstrapEntity.getStreaming().getWidevine().getLicenseServerUrl();
        }

        return null;
    }

    /**
     * Same lookup pattern, using the image service name constant.
     */
    private String retrieveImageUrl(Bootstrap bootstrapEntity) {

        Service service = getService(bootstrapEntity, SERVICE_IMAGE_NAME);

        if (service == null) {
            return null;
        }

        return service.getUrl();
    }

    /**
     * Linear scan that returns the first service whose name equals serviceName. serviceName is the
     * receiver of equals, so a service with a null name is simply skipped. Returns null when the
     * entity, its services list or a match is missing, and the three URL helpers above depend on
     * that null.
     */
    private Service getService(Bootstrap bootstrapEntity, @NonNull String serviceName) {

        if (bootstrapEntity != null && bootstrapEntity.getServices() != null) {

            for (Service service : bootstrapEntity.getServices()) {

                if (serviceName.equals(service.getName())) {

                    return service;
                }
            }
        }

        return null;
    }

    /**
     * Same first-match scan over customSettings, keyed on welcome_messages_url.
     */
    private String retrieveWelcomeUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getCustomSettings() != null) {

            for (Setting setting : bootstrapEntity.getCustomSettings()) {

                if (SETTING_WELCOME_URL.equals(setting.getName())) {

                    return setting.getValue();
                }
            }
        }

        return null;
    }

    /**
     * Boolean.parseBoolean returns true only for the text true in any letter case. Values such as
     * 1, yes, enabled or a null value therefore read as false, just like a missing setting; for
     * example, TRUE gives true and 1 gives false. The first matching setting decides, even if a
     * later one says otherwise.
     */
    private boolean retrieveSearchEnabled(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getCustomSettings() != null) {

            for (Setting setting : bootstrapEntity.getCustomSettings()) {

                if (SETTING_SEARCH_ENABLED.equals(setting.getName())) {

                    return Boolean.parseBoolean(setting.getValue());
                }
            }
        }

        return false;
    }

    /**
     * Same parsing rule and first-match behaviour as the search flag, keyed on
     * voice_control_enabled.
     */
    private boolean retrieveVoiceControlEnabled(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getCustomSettings() != null) {

            for (Setting setting : bootstrapEntity.getCustomSettings()) {

                if (SETTING_VOICE_CONTROL_ENABLED.equals(setting.getName())) {

                    return Boolean.parseBoolean(setting.getValue());
                }
            }
        }

        return false;
    }

    /**
     * Same parsing rule, keyed on power_button_enabled.
     */
    private boolean retrievePowerButtonEnabled(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getCustomSettings() != null) {

            for (Setting setting : bootstrapEntity.getCustomSettings()) {

                if (SETTING_POWER_BUTTON_ENABLED.equals(setting.getName())) {

                    return Boolean.parseBoolean(setting.getValue());
                }
            }
        }

        return false;
    }

    /**
     * The OAuth2 helpers share one pattern. A missing oAuth2 block makes every endpoint null,
     * while a present block passes each getter's value through unchanged, null included.
     */
    private String retrieveAuthorizeUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getOAuth2() != null) {

            return bootstrapEntity.getOAuth2().getAuthorizeUrl();
        }

        return null;
    }

    private String retrieveTokenUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getOAuth2() != null) {

            return bootstrapEntity.getOAuth2().getTokenUrl();
        }

        return null;
    }

    private String retrieveUserInfoUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getOAuth2() != null) {

            return bootstrapEntity.getOAuth2().getUserInfoUrl();
        }

        return null;
    }

    private String retrieveUserAccessNetworkUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getOAuth2() != null) {

            return bootstrapEntity.getOAuth2().getUserAccessNetworkUrl();
        }

        return null;
    }

    private String retrieveLogoutUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getOAuth2() != null) {

            return bootstrapEntity.getOAuth2().getLogoutUrl();
        }

        return null;
    }

    private String retrieveEditProfileUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getOAuth2() != null) {

            return bootstrapEntity.getOAuth2().getEditprofileUrl();
        }

        return null;
    }

    /**
     * The change-user URL from oAuth2 is what convert stores through setChangeProfieUrl.
     */
    private String retrieveChangeUserUrl(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getOAuth2() != null) {

            return bootstrapEntity.getOAuth2().getChangeuserUrl();
        }

        return null;
    }

    /**
     * Only the first entry of the scopes list is kept. A null or empty list gives null, and for
     * scopes [a, b] the model receives a while b is dropped.
     */
    private String retrieveScope(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getOAuth2() != null && bootstrapEntity.getOAuth2().getScopes() != null && !bootstrapEntity.getOAuth2().getScopes().isEmpty()) {

            return bootstrapEntity.getOAuth2().getScopes().get(0);
        }

        return null;
    }

    /**
     * The AES find and replace pair comes from streaming.aes, separately from the widevine pair
     * below. One pair can be filled while the other stays null.
     */
    private String retrieveAesPathTransformationFind(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getStreaming() != null && bootstrapEntity.getStreaming().getAes() != null) {

            return bootstrapEntity.getStreaming().getAes().getPathTransformationFind();
        }

        return null;
    }

    private String retrieveAesPathTransformationReplace(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getStreaming() != null && bootstrapEntity.getStreaming().getAes() != null) {

            return bootstrapEntity.getStreaming().getAes().getPathTransformationReplace();
        }

        return null;
    }

    /**
     * The widevine find and replace pair shares its null guard with the merchant and license
     * helpers.
     */
    private String retrieveWidevinePathTransformationFind(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getStreaming() != null && bootstrapEntity.getStreaming().getWidevine() != null) {

            return bootstrapEntity.getStreaming().getWidevine().getPathTransformationFind();
        }

        return null;
    }

    private String retrieveWidevinePathTransformationReplace(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getStreaming() != null && bootstrapEntity.getStreaming().getWidevine() != null) {

            return bootstrapEntity.getStreaming().getWidevine().getPathTransformationReplace();
        }

        return null;
    }

    /**
     * The agreement version is kept as the raw setting string, not parsed as a number, using the
     * same first-match scan as the other settings.
     */
    private String retrieveAgreementVersion(Bootstrap bootstrapEntity) {

        if (bootstrapEntity != null && bootstrapEntity.getCustomSettings() != null) {

            for (Setting setting : bootstrapEntity.getCustomSettings()) {

                if (SETTING_AGREEMENT_VERSION.equals(setting.getName())) {

                    return setting.getValue();
                }
            }
        }

        return null;
    }
}
