/*
 * Maps a mode key to one shared cipher helper instance; IEnum.enumOf finds a constant by that key,
 * and getDecryptAssistant returns its helper. The DES key uses the default helper with plain DES.
 * Both DESede keys pass only "DESede", and the helper class itself appends CBC or ECB.
 */
package pub.dsb.framework.boot.security.constants.enums;

import pub.dsb.framework.boot.common.constants.enums.IEnum;
import pub.dsb.framework.boot.security.decrypt.DesCbcAssistant;
import pub.dsb.framework.boot.security.decrypt.DesDefaultAssistant;
import pub.dsb.framework.boot.security.decrypt.DesEcbAssistant;
import pub.dsb.framework.boot.security.decrypt.IDesDecryptAssistant;

public enum DesAssistantStrategyEnum implements IEnum<String> {
    DES_DEFAULT("DES", new DesDefaultAssistant("DES")),
    DES_CBC("DESede/CBC", new DesCbcAssistant("DESede")),
    DES_EBC("DESede/ECB", new DesEcbAssistant("DESede"));

    private String value;
    private IDesDecryptAssistant decryptAssistant;

    @Override
    public IEnum<String>[] getEnums() {
        // Gives IEnum.enumOf the constants to scan; for example, the key "DESede/ECB" returns
        // DES_EBC.
        return values();
    }

    @Override
    public String getKey() {
        return this.value;
    }

    DesAssistantStrategyEnum(String value, IDesDecryptAssistant decryptAssistant) {
        this.value = value;
        this.decryptAssistant = decryptAssistant;
    }

    public String getValue() {
        return value;
    }

    public IDesDecryptAssistant getDecryptAssistant() {
        return decryptAssistant;
    }
    
}
