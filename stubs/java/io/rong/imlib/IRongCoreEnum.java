// Stand-in for RongCloud IM core (io.rong.imlib, not served): the result codes the translation
// extension (src/main/java/io/rong/imlib/translation) reports. The numbers are this stand-in's own;
// the translation server of the backend stand-in answers {"code": 0, "data": text} on success.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        UNKNOWN(-1),
        RC_TRANSLATION_CODE_SUCCESS(0),
        RC_NET_UNAVAILABLE(1001),
        RC_TRANSLATION_CODE_INVALID_APP_KEY(2001),
        RC_TRANSLATION_CODE_SERVICE_UNAVAILABLE(2002),
        RC_TRANSLATION_CODE_INVALID_AUTH_TOKEN(2003),
        RC_TRANSLATION_CODE_INVALID_TEXT(2004),
        RC_TRANSLATION_CODE_INVALID_SOURCE_LANGUAGE(2005),
        RC_TRANSLATION_CODE_INVALID_TARGET_LANGUAGE(2006),
        RC_TRANSLATION_CODE_INVALID_SERVER_URL(2007),
        RC_TRANSLATION_CODE_INVALID_DATA(2008);

        public final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        /** The constant of this code, UNKNOWN for any other number. */
        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode c : values()) {
                if (c.code == code) return c;
            }
            return UNKNOWN;
        }
    }
}
