/* Stand-in for Minecraft's game options: the attack indicator and the registered key mappings. */
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public final class Options {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final OptionInstance<AttackIndicatorStatus> attackIndicator = new OptionInstance<>(AttackIndicatorStatus.CROSSHAIR);

    public OptionInstance<AttackIndicatorStatus> attackIndicator() {
        return attackIndicator;
    }
}
