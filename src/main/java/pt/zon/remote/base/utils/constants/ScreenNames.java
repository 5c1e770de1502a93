/*
 * Fixed display labels, one public string constant per screen or remote view, mixing English and
 * Portuguese text; the class has no behaviour.
 */
package pt.zon.remote.base.utils.constants;

public class ScreenNames {
    public static final String ON_BOARDING = "FTU - Onboarding";
    public static final String LANDING_ROOT = "Splash Screen";
    public static final String LANDING_LOGIN = "Landing Screen - Login";
    public static final String DEVICES = "Listagem de Boxes";
    public static final String REMOTE = "Remote";
    /**
     * The IRIS and UMA remote views get labels separate from the generic REMOTE one.
     */
    public static final String REMOTE_IRIS ="Comando IRIS";
    public static final String REMOTE_UMA ="Comando UMA";
    public static final String REMOTE_RCU = "Remote - RCU";
    public static final String REMOTE_NUMPAD ="Num\u00e9rico";
    public static final String REMOTE_NLU = "Remote - NLU";
    public static final String VOICE_ASSISTANT = "Voz";
    public static final String INFO = "Mais";
    public static final String CHANNELS = "Canais";
    public static final String INFO_FAQS = "Ajuda";
    public static final String INFO_TERMSANDCONDITION = "Termos e Condicoes";
    public static final String INFO_OTHERINFORMATION ="Outras";
}
