/*
 * Groups compile-time string constants in one final class. These are a channel name, nested
 * classes holding per-network application and ad placement identifiers, two statistics event
 * names, and the two values of the ad-close flag. Every member is public static final, so each use
 * reads a fixed value and nothing here changes at runtime.
 */
package demo.utils;

public final class Constants {
    public static final String CHANNEL = "vivo";
    public static final class VIVO {
        public static final String APP_ID = "YOUR_VIVO_APP_ID";
        public static final String SPLASH_POS_ID = "23213";
        public static final String BANNER_POS_ID = "23211";
        public static final String NATIVE_640X320_TEXT_IMG_POS_ID = "23222";
        public static final String NATIVE_512X512_TEXT_ICON_POS_ID = "23221";
        public static final String NATIVE_320X210_TEXT_IMG_POS_ID = "23231";
        public static final String NATIVE_TEMPLET_320X210_POS_ID = "23218";
        public static final String NATIVE_TEMPLET_GROUP_320X210_POS_ID = "23220";
        public static final String NATIVE_TEMPLET_640X320_POS_ID = "23214";
        public static final String NATIVE_GROUP_320X210_TEXT_IMG_POS_ID = "23227";
        public static final String REWARD_VIDEO_POS_ID = "23234";
        public static final String INTERSTITIAL_POS_ID = "23212";
        public static final String INTERSTITIAL_VIDEO_POS_ID = "124637";
        public static final String LAND_SPLASH_POS_ID = "47017"; //横版开屏

        public static final String NATIVE_REWARD_RECYCLER_VIEW_POS_ID = "25440";
        public static final String NATIVE_REWARD_NORMAL_POS_ID = "25439";

        /**
         * This has the same value as BANNER_POS_ID, and the next line matches INTERSTITIAL_POS_ID,
         * so either name selects the same placement.
         */
        public static final String MIX_BANNER_POS_ID = "23211";
        public static final String MIX_INTERSTITIAL_POS_ID = "23212";
        public static final String NATIVE_ADVANCE_VIDEO_POS_ID = "172760";
        public static final String CONTENT_AD_POS_ID = "174922";
        public static final String NATIVE_ADVANCE_320X210_TEXT_IMG_POS_ID = "124557";
        public static final String NATIVE_ADVANCE_512X512_TEXT_ICON_POS_ID = "124558";
        public static final String NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID = "124554";
        public static final String NATIVE_ADVANCE_GROUP_320X210_TEXT_IMG_POS_ID = "124556";

        /**
         * This has the same value as NATIVE_ADVANCE_VIDEO_POS_ID, so both names select the same
         * placement.
         */
        public static final String NATIVE_ADVANCE_GROUP_VIDEO_LIST_POS_ID = "172760";
    }

    public static final class QQ {
        //qq
        public static final String APP_ID = "YOUR_QQ_APP_ID";
    }

    public static final class PANGLE {
        public static final String APP_ID = "YOUR_PANGLE_APP_ID";
        public static final String SPLASH_POS_ID = "887415292";
        public static final String BANNER_POS_ID = "945694391";
        public static final String INTERSTITIAL_POS_ID = "945694393";
        public static final String REWARD_VIDEO_POS_ID = "945694389";
    }

    public static final String STATSTICS_EVENT_USER_LEVEL = "user_level";
    public static final String STATSTICS_EVENT_GAME_LEVEL = "game_level";

    /**
     * ConfigHelper.isCloseAd starts as ISCLOSE_AD_YES, but load() can store any non-empty server
     * string, so the flag may hold a value that equals neither constant.
     */
    public static final String ISCLOSE_AD_NO = "0";
    public static final String ISCLOSE_AD_YES = "1";
}
