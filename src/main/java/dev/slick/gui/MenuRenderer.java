/*
 * Restyles vanilla container screens whose exact class is in a fixed set, while the menus option
 * is on. It replaces the panel background, drops container textures, swaps known sprites for
 * skinned ones, remaps label colors and draws an animated hover glow. Calls follow frame order:
 * beginFrame marks the screen, background draws the panel and pushes the opening transform, the
 * texture, sprite and text hooks act only while a frame is marked, and endFrame pops the transform
 * and clears the mark. All state is static and shared, including activity counters and a per-slot
 * glow map that is emptied when a new screen is seen.
 */
package dev.slick.gui;

import dev.slick.client.SlickClient;
import dev.slick.config.SlickConfig;
import dev.slick.core.Colors;
import dev.slick.core.Motion;
import dev.slick.core.Palette;
import dev.slick.core.Speed;
import dev.slick.core.Style;
import dev.slick.mixin.ContainerScreenAccessor;
import dev.slick.mixin.CreativeScreenAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.client.gui.screens.inventory.BeaconScreen;
import net.minecraft.client.gui.screens.inventory.BlastFurnaceScreen;
import net.minecraft.client.gui.screens.inventory.BrewingStandScreen;
import net.minecraft.client.gui.screens.inventory.CartographyTableScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.DispenserScreen;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.client.gui.screens.inventory.FurnaceScreen;
import net.minecraft.client.gui.screens.inventory.GrindstoneScreen;
import net.minecraft.client.gui.screens.inventory.HopperScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.LoomScreen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;
import net.minecraft.client.gui.screens.inventory.SmithingScreen;
import net.minecraft.client.gui.screens.inventory.SmokerScreen;
import net.minecraft.client.gui.screens.inventory.StonecutterScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.CartographyTableMenu;
import net.minecraft.world.inventory.FurnaceResultSlot;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.LoomMenu;
import net.minecraft.world.inventory.MerchantResultSlot;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.CreativeModeTab;

public final class MenuRenderer {
  /**
   * Membership is tested with getClass() in styled(..), so a subclass of a listed screen is not
   * styled unless its own class is listed.
   */
  private static final Set<Class<?>> STYLED = styledScreens();
  /**
   * Prefix of the container sprite paths handled by replace(..); the part after it is split into a
   * family and a part.
   */
  private static final String SPRITES = "container/";

  private MenuRenderer() {
  }

  private static Set<Class<?>> styledScreens() {
    Set<Class<?>> screens = new HashSet<>(List.of(InventoryScreen.class, CraftingScreen.class,
        ContainerScreen.class, ShulkerBoxScreen.class, HopperScreen.class, DispenserScreen.class,
        FurnaceScreen.class, SmokerScreen.class, BlastFurnaceScreen.class, BrewingStandScreen.class,
        CreativeModeInventoryScreen.class, AnvilScreen.class, SmithingScreen.class,
        GrindstoneScreen.class, StonecutterScreen.class, CartographyTableScreen.class,
        EnchantmentScreen.class, LoomScreen.class, MerchantScreen.class, BeaconScreen.class));
    screens.addAll(Mounts.SCREENS);
    screens.addAll(Crafters.SCREENS);
    // The HashSet collapses any screens listed in more than one source, and the copy is
    // unmodifiable.
    return Set.copyOf(screens);
  }

  public static boolean styled(Object screen) {
    // The config is read on every call, so switching menus off takes effect on the next check
    // without any reset.
    return screen != null && SlickClient.config().menus() && STYLED.contains(screen.getClass());
  }

  // Activity totals.
  private static long panels;
  private static long skipped;
  private static long replaced;
  private static long glows;
  private static long labels;

  public static long panels() {
    return panels;
  }

  public static long skipped() {
    return skipped;
  }

  public static long replaced() {
    return replaced;
  }

  public static long glows() {
    return glows;
  }

  public static long labels() {
    return labels;
  }

  // Per-screen state: when it opened, whether its blur ran, and the open push.
  private static Screen current;
  /**
   * Unlike current, which persists to detect a newly opened screen, framed is set only between
   * beginFrame and endFrame.
   */
  private static Screen framed;
  private static long openedAt;
  private static boolean pushed;
  private static boolean blurred;

  // True from beginFrame(styled) to endFrame(..) — the screen being rendered now.
  public static boolean framing() {
    return framed != null;
  }

  // Marks the screen about to render, if it is styled.
  public static void beginFrame(Screen screen) {
    // An unstyled or null screen clears framed, which turns every frame-bound hook below into a
    // no-op.
    framed = styled(screen) ? screen : null;
  }

  // Replaces the screen's panel, under a pushed transform that carries the open motion.
  public static void background(Screen screen, Canvas canvas) {
    // Only the screen marked by beginFrame is drawn; any other call draws nothing and is not
    // counted in panels.
    if (screen == null || screen != framed) {
      return;
    }
    SlickConfig config = SlickClient.config();
    // The comparison is by identity, so a new screen instance restarts the opening animation and
    // drops glow values keyed to the previous screen's slots.
    if (screen != current) {
      current = screen;
      openedAt = System.nanoTime();
      GLOW.clear();
    }
    // One blur per frame.
    if (config.blur() && !blurred) {
      blurred = true;
      canvas.blur();
    }
    // The pushed flag keeps push and pop balanced: a second background call in the same frame
    // neither pushes again nor reapplies the opening transform, and endFrame pops once.
    if (!pushed) {
      pushed = true;
      canvas.push();
      opening(canvas, config.speed());
    }
    // The cast relies on every styled screen being an AbstractContainerScreen.
    canvas.batch(() -> panel((AbstractContainerScreen<?>) screen, Skin.of(canvas)));
    panels += 1;
  }

  // Pops the open transform and resets the per-frame state.
  public static void endFrame(Canvas canvas) {
    if (pushed) {
      pushed = false;
      // Popping only when a push happened keeps the canvas stack balanced even for frames that
      // never reached background(..).
      canvas.pop();
    }
    framed = null;
    // Resetting blurred here lets the next frame blur again.
    blurred = false;
  }

  // Suppresses the vanilla container textures; the recipe book's texture is replaced by a panel.
  public static boolean skipTexture(String namespace, String path, int x, int y, int w, int h,
                                    Canvas canvas) {
    // A false return tells the caller to draw the vanilla texture.
    if (framed == null || !"minecraft".equals(namespace)) {
      return false;
    }
    // The recipe book texture sits outside textures/gui/container/, so it is tested before the
    // prefix check below.
    if (path.equals("textures/gui/recipe_book.png")) {
      canvas.batch(() -> Skin.of(canvas).panel(x, y, w, h));
      skipped += 1;
      return true;
    }
    if (!path.startsWith("textures/gui/container/")) {
      return false;
    }
    // Every other container texture is dropped without a replacement, because background(..) has
    // already drawn the panel.
    skipped += 1;
    return true;
  }

  // Replaces vanilla sprites with styled equivalents; returns whether one was drawn.
  public static boolean sprite(String namespace, String path, int x, int y, int w, int h,
                               Canvas canvas) {
    if (framed == null || !"minecraft".equals(namespace)) {
      return false;
    }
    // The result reports back after the batch runs.
    boolean[] drawn = new boolean[1];
    canvas.batch(() -> drawn[0] = replace(path, x, y, w, h, canvas));
    return drawn[0];
  }

  private static boolean replace(String path, int x, int y, int w, int h, Canvas canvas) {
    // The state comes from the suffix after the base path; for example "widget/button_highlighted"
    // leaves "_highlighted", which gives HOVER.
    if (path.startsWith("widget/button")) {
      Skin.of(canvas).button(x, y, w, h, state(path, "widget/button"));
      replaced += 1;
      return true;
    }
    if (path.startsWith("widget/text_field")) {
      Skin skin = Skin.of(canvas);
      skin.well(x, y, w, h);
      // Highlighted text fields get a 1 px accent ring over the well.
      if (path.endsWith("highlighted")) {
        skin.paint().ring(x, y, w, h, 1F, 1, skin.palette().accent());
      }
      replaced += 1;
      return true;
    }
    if (path.startsWith("recipe_book/")) {
      // The prefix is stripped before matching, so "recipe_book/tab_selected" reaches book(..) as
      // "tab_selected"; unknown parts return false and stay vanilla.
      if (!book(path.substring("recipe_book/".length()), x, y, w, h, Skin.of(canvas))) {
        return false;
      }
      replaced += 1;
      return true;
    }
    // Sprites under container/slot/ stay vanilla. A bare "container/slot" passes this check and is
    // hidden in draw(..).
    if (!path.startsWith(SPRITES) || path.startsWith(SPRITES + "slot/")) {
      return false;
    }
    // For example "container/furnace/lit_progress" gives family "furnace" and part "lit_progress",
    // while a path with no further slash gives an empty part.
    String name = path.substring(SPRITES.length());
    int cut = name.indexOf('/');
    String family = cut < 0 ? name : name.substring(0, cut);
    String part = cut < 0 ? "" : name.substring(cut + 1);
    if (!draw(family, part, x, y, w, h, canvas)) {
      return false;
    }
    replaced += 1;
    return true;
  }

  private static boolean draw(String family, String part, float x, float y, float w, float h,
                              Canvas canvas) {
    // The plain slot background is hidden because panel(..) draws a well under every active slot.
    if (family.equals("slot") && part.isEmpty()) {
      return true;
    }
    Skin skin = Skin.of(canvas);
    if (part.equals("error") || part.equals("out_of_stock")) {
      // The last argument is true for screens without a drawn arrow.
      skin.error(x, y, w, h, !arrowed(framed));
      return true;
    }
    if (part.equals("scroller") || part.equals("scroller_disabled")) {
      // The thumb is capped at 4 px in minimal style and 8 px otherwise, then centered. In a 12 px
      // column the 8 px thumb starts at x + 2.
      float width = Math.min(w, skin.style() == Style.MINIMAL ? 4F : 8F);
      skin.thumb(x + (w - width) / 2F, y, width, h, part.equals("scroller"));
      return true;
    }
    // These are arrow cases, so a case whose condition fails leaves the switch without falling
    // through and reaches the final return false.
    switch (family) {
      case "creative_inventory" -> {
        if (part.startsWith("tab_")) {
          boolean selected = part.contains("_selected");
          // Tabs use a fixed height of 22 px, inset 1 px on each side and moved 5 px down,
          // whatever the sprite height is.
          skin.tab(x + 1, y + 5, w - 2, 22, selected);
          return true;
        }
      }
      case "stonecutter", "loom" -> {
        if (part.startsWith("recipe") || part.startsWith("pattern")) {
          // The suffix is read relative to whichever base matched, so "pattern_selected" gives
          // SELECTED.
          String base = part.startsWith("recipe") ? "recipe" : "pattern";
          skin.button(x + .5F, y + .5F, w - 1, h - 1, state(part, base));
          return true;
        }
      }
      case "enchanting_table" -> {
        if (part.startsWith("enchantment_slot")) {
          skin.button(x, y + .5F, w, h - 1, state(part, "enchantment_slot"));
          return true;
        }
      }
      case "beacon" -> {
        if (part.startsWith("button")) {
          skin.button(x, y, w, h, state(part, "button"));
          return true;
        }
      }
      case "anvil" -> {
        if (part.startsWith("text_field")) {
          if (part.endsWith("disabled")) {
            skin.button(x, y, w, h, Skin.State.DISABLED);
          } else {
            skin.well(x, y, w, h);
          }
          return true;
        }
      }
      case "villager" -> {
        switch (part) {
          case "experience_bar_background" -> {
            skin.track(x, y + 1, w, h - 2);
            return true;
          }
          case "experience_bar_current" -> {
            skin.fill(x, y + 1, w, h - 2, XP);
            return true;
          }
          case "experience_bar_result" -> {
            skin.fill(x, y + 1, w, h - 2, Colors.fade(XP, .5F));
            return true;
          }
          case "trade_arrow", "trade_arrow_out_of_stock" -> {
            // An available trade gets a muted arrow; an out-of-stock one is drawn in the error
            // color.
            skin.arrow(x, x + w, y + h / 2, part.equals("trade_arrow") ? skin.palette().muted() : ERROR);
            return true;
          }
          default -> { }
        }
      }
      case "cartography_table" -> {
        if (part.endsWith("map")) {
          skin.well(x, y, w, h);
          return true;
        }
      }
      case "crafter" -> {
        // A disabled crafter slot: a disabled button marked with a cross.
        if (part.equals("disabled_slot")) {
          skin.button(x + .5F, y + .5F, w - 1, h - 1, Skin.State.DISABLED);
          // The cross is drawn 5 px inside the slot with a faded muted color.
          cross(skin.paint(), x + 5, y + 5, Colors.fade(skin.palette().muted(), .6F));
          return true;
        }
      }
      // Any named part of these families is hidden; their bars are drawn in panel(..).
      case "horse", "nautilus" -> { return !part.isEmpty(); }
      case "furnace", "smoker", "blast_furnace", "brewing_stand" -> { return !part.isEmpty(); }
      default -> { }
    }
    // Anything else stays vanilla.
    return false;
  }

  // Recipe-book widget parts: result slots, tabs, the overlay, the filter and the book button.
  private static boolean book(String part, float x, float y, float w, float h, Skin skin) {
    Painter paint = skin.paint();
    Palette palette = skin.palette();
    if (part.startsWith("slot_")) {
      // Any part containing "uncraftable" is drawn disabled and gets a faded red 2 px ring.
      boolean craftable = !part.contains("uncraftable");
      skin.button(x + 1, y + 1, w - 2, h - 2,
          craftable ? Skin.State.NORMAL : Skin.State.DISABLED);
      if (!craftable) {
        paint.ring(x + 1, y + 1, w - 2, h - 2, 2F, 1, Colors.fade(ERROR, .6F));
      }
      // A small marker on slots holding several recipes.
      if (part.contains("many")) {
        paint.rect(x + w - 6, y + 3, 2, 2, 1F, palette.accent());
      }
      return true;
    }
    if (part.equals("tab") || part.equals("tab_selected")) {
      boolean selected = part.equals("tab_selected");
      // A selected tab is 2 px wider than an unselected one (w - 5 against w - 7).
      skin.tab(x + 2, y + 1, w - (selected ? 5 : 7), h - 2, selected);
      return true;
    }
    if (part.equals("overlay_recipe")) {
      skin.panel(x, y, w, h);
      return true;
    }
    if (part.startsWith("crafting_overlay") || part.startsWith("furnace_overlay")) {
      // A disabled suffix wins over highlighted, and anything else is NORMAL.
      Skin.State state = part.contains("disabled") ? Skin.State.DISABLED
          : part.endsWith("highlighted") ? Skin.State.HOVER : Skin.State.NORMAL;
      skin.button(x + 1, y + 1, w - 2, h - 2, state);
      return true;
    }
    if (part.contains("filter_")) {
      // A funnel glyph.
      boolean on = part.contains("enabled");
      Skin.State state = on ? Skin.State.SELECTED
          : part.endsWith("highlighted") ? Skin.State.HOVER : Skin.State.NORMAL;
      skin.button(x, y, w, h, state);
      int color = on ? palette.accent() : palette.muted();
      float cx = x + w / 2F;
      float top = y + h / 2F - 4;
      // The funnel is built from four bars with half widths 5, 3.75, 2.5 and 1.25 on rows 0, 2, 4
      // and 6 below top, followed by a 1×2 stem at row 7.
      for (int k = 0; k < 4; k++) {
        float half = 5 - k * 1.25F;
        paint.rect(cx - half, top + k * 2, half * 2, 1, 0F, color);
      }
      paint.rect(cx - .5F, top + 7, 1, 2, 0F, color);
      return true;
    }
    if (part.equals("button") || part.equals("button_highlighted")) {
      skin.button(x, y, w, h, part.endsWith("highlighted") ? Skin.State.HOVER : Skin.State.NORMAL);
      // A small open book glyph.
      float left = x + w / 2F - 5;
      float top = y + h / 2F - 4;
      // The book is 10×8 px with a 1 px spine in the panel color at 4.5. Each page gets three
      // 2×0.5 text lines, 2 px apart.
      paint.rect(left, top, 10, 8, 1, Colors.fade(palette.accent(), .85F));
      paint.rect(left + 4.5F, top, 1, 8, 0, palette.panel());
      for (int k = 0; k < 3; k++) {
        paint.rect(left + 1.5F, top + 2 + k * 2, 2, .5F, 0, palette.text());
        paint.rect(left + 6.5F, top + 2 + k * 2, 2, .5F, 0, palette.text());
      }
      return true;
    }
    return false;
  }

  // An 8x8 X: marks the creative inventory tab's delete slot and the disabled crafter slot.
  private static void cross(Painter paint, float x, float y, int color) {
    // Two diagonals of 8 pixels each. Because k never equals 7 - k, they share no pixel.
    for (int k = 0; k < 8; k++) {
      paint.rect(x + k, y + k, 1, 1, 0, color);
      paint.rect(x + 7 - k, y + k, 1, 1, 0, color);
    }
  }

  private static Skin.State state(String part, String base) {
    // The suffix is whatever follows base. If part is no longer than base, or the suffix is
    // unknown, the result is NORMAL. The method does not check that part starts with base, so
    // callers test the prefix first.
    String suffix = part.length() > base.length() ? part.substring(base.length()) : "";
    return switch (suffix) {
      case "_highlighted" -> Skin.State.HOVER;
      case "_selected" -> Skin.State.SELECTED;
      case "_disabled" -> Skin.State.DISABLED;
      default -> Skin.State.NORMAL;
    };
  }

  // Vanilla label colors that get restyled.
  private static final int LABEL = 0xff404040;
  private static final int LABEL_LIGHT = 0xffe0e0e0;
  private static final int RUNES = 0xff685e4a;
  private static final int RUNES_OFF = 0xff342f25;
  private static final int COST_OFF = 0xff407f10;
  private static final int ERROR = 0xffff5c5c;
  private static final int FLAME = 0xffff9a3c;
  private static final int FUEL = 0xffe8b84a;
  private static final int XP = 0xff7bd35a;
  /**
   * One clock shared by every glow call, so each frame advances every slot by the same step.
   */
  private static final Motion CLOCK = new Motion();
  /**
   * The map is keyed by Slot identity and holds only slots whose glow is still above zero.
   */
  private static final Map<Slot, Float> GLOW = new IdentityHashMap<>();

  // Maps the vanilla label colors of a styled screen to the palette; other colors pass through.
  public static int textColor(int color) {
    if (framed == null) {
      return color;
    }
    Palette palette = SlickClient.config().palette();
    // A color given with zero alpha is compared in its opaque form, so it matches the same
    // constants. On the default branch the original value is returned unchanged.
    int opaque = color >>> 24 == 0 ? color | 0xff000000 : color;
    int result = switch (opaque) {
      case RUNES_OFF -> Colors.fade(palette.muted(), .45F);
      case LABEL, LABEL_LIGHT -> palette.text();
      // Disabled cost labels become a fixed translucent green rather than a palette color.
      case COST_OFF -> 0x9080ff20;
      case RUNES -> palette.muted();
      default -> color;
    };
    // The labels counter counts only colors that were actually changed.
    if (result != color) {
      labels += 1;
    }
    return result;
  }

  // Draws the animated hover glow for a styled screen; returns true when it handled the highlight.
  public static boolean glow(Object screen, Slot hovered, Canvas canvas) {
    // Unlike the frame hooks, this checks styled(..) rather than framed. A false return leaves the
    // vanilla highlight to the caller.
    if (!styled(screen)) {
      return false;
    }
    SlickConfig config = SlickClient.config();
    Skin skin = Skin.of(canvas);
    float dt = CLOCK.tick(System.nanoTime());
    AbstractContainerMenu menu = ((AbstractContainerScreen<?>) screen).getMenu();
    // The glow rate is 1.4 times the configured speed rate.
    canvas.batch(() -> glowSlots(screen, menu, hovered, skin, config.speed().rate() * 1.4F, dt));
    return true;
  }

  private static void glowSlots(Object screen, AbstractContainerMenu menu, Slot hovered, Skin skin,
      float rate, float dt) {
    for (Slot slot : menu.slots) {
      // Only the hovered slot, and only when it is active and highlightable, targets 1. Every
      // other slot fades toward 0.
      float target = (slot == hovered && slot.isActive() && slot.isHighlightable()) ? 1F : 0F;
      float value = Motion.approach(GLOW.getOrDefault(slot, 0F), target, rate, dt);
      // Slots that have fully faded leave the map. Inactive slots keep their value but are not
      // drawn.
      if (value <= 0F) {
        GLOW.remove(slot);
        continue;
      }
      GLOW.put(slot, value);
      if (!slot.isActive()) {
        continue;
      }
      // Outputs get a bigger glow than ordinary slots.
      float size = result(screen, menu, slot) ? 26 : 17;
      float pad = (size - 16) / 2F;
      skin.glow(slot.x - pad, slot.y - pad, size, size, value);
      glows += 1;
    }
  }

  // The panel eases in from slightly small and lowered, centered on the canvas.
  private static void opening(Canvas canvas, Speed speed) {
    if (!speed.animated()) {
      return;
    }
    // t is the elapsed fraction of the open duration; for example, 100 ms into a 200 ms open gives
    // 0.5. At 1 or above no transform is applied.
    float t = (System.nanoTime() - openedAt) / (speed.openMillis() * 1_000_000F);
    if (t >= 1F) {
      return;
    }
    float eased = Motion.easeOut(t);
    // Scale rises from 0.94 to 1 and the downward offset falls from 8 px to 0. Translating to the
    // center before scaling and back afterwards makes the panel scale around the canvas center.
    float scale = 0.94F + 0.06F * eased;
    float cx = canvas.width() / 2F;
    float cy = canvas.height() / 2F;
    canvas.translate(cx, cy + (1F - eased) * 8F);
    canvas.scale(scale);
    canvas.translate(-cx, -cy);
  }

  private static void panel(AbstractContainerScreen<?> screen, Skin skin) {
    ContainerScreenAccessor acc = (ContainerScreenAccessor) screen;
    Palette palette = skin.palette();
    int x = acc.slick$leftPos();
    int y = acc.slick$topPos();
    int w = acc.slick$imageWidth();
    int h = acc.slick$imageHeight();
    AbstractContainerMenu menu = screen.getMenu();
    skin.panel(x, y, w, h);

    // Wells are computed before the cards so that cards(..) can shrink them in place before
    // extras(..) draws them.
    List<float[]> wells = wells(screen);
    if (skin.style() == Style.CARDS) {
      for (float[] card : cards(screen, menu, wells, w, h)) {
        skin.card(x + card[0], y + card[1], card[2], card[3]);
      }
    }
    // Wells and scroll tracks paint over the cards.
    extras(screen, skin, x, y, wells);

    Inventory inv = Minecraft.getInstance().player == null
        ? null : Minecraft.getInstance().player.getInventory();
    // With no player the held index is -1, so no slot gets the dash.
    int selected = inv == null ? -1 : HeldSlot.get(inv);
    for (Slot slot : menu.slots) {
      if (!slot.isActive()) {
        continue;
      }
      if (result(screen, menu, slot)) {
        // Outputs get a larger result frame instead of a well.
        skin.result(x + slot.x - 5, y + slot.y - 5, 26, 26);
      } else {
        skin.well(x + slot.x - 0.5F, y + slot.y - 0.5F, 17, 17);
      }
      // A slim accent dash under the held hotbar slot.
      if (slot.container == inv && slot.getContainerSlot() == selected) {
        skin.paint().rect(x + slot.x + 4, y + slot.y + 14, 8, 1, .5F, palette.accent());
      }
    }

    // Arrow from the input group to the output slot.
    if (arrowed(screen)) {
      arrow(skin, x, y, screen, menu);
    }
    // The creative inventory tab's delete slot gets a cross.
    if (screen instanceof CreativeModeInventoryScreen
        && CreativeScreenAccessor.slick$selectedTab().getType() == CreativeModeTab.Type.INVENTORY) {
      cross(skin.paint(), x + 177, y + 116, Colors.fade(ERROR, .8F));
    }

    // Progress bars for furnaces and the brewing stand.
    if (menu instanceof AbstractFurnaceMenu furnace) {
      furnace(skin, x, y, furnace);
    } else if (menu instanceof BrewingStandMenu brewing) {
      brewing(skin, x, y, brewing);
    }
  }

  // Extra wells as float[] { x, y, w, h }, relative to the panel.
  private static List<float[]> wells(AbstractContainerScreen<?> screen) {
    // Coordinates are fixed per screen type. For the creative screen they depend on the selected
    // tab, and other tabs get no extra well.
    List<float[]> wells = new ArrayList<>();
    if (screen instanceof InventoryScreen) {
      wells.add(new float[]{26, 8, 49, 70});
    } else if (screen instanceof CreativeModeInventoryScreen) {
      var tab = CreativeScreenAccessor.slick$selectedTab();
      if (tab.getType() == CreativeModeTab.Type.INVENTORY) {
        wells.add(new float[]{73, 6, 32, 43});
      } else if (tab.getType() == CreativeModeTab.Type.SEARCH) {
        wells.add(new float[]{80, 4, 90, 12});
      }
    } else if (screen instanceof EnchantmentScreen) {
      wells.add(new float[]{13, 13, 40, 33});
    } else if (screen instanceof SmithingScreen) {
      wells.add(new float[]{121, 20, 40, 60});
    } else if (Mounts.SCREENS.contains(screen.getClass())) {
      wells.add(new float[]{26, 18, 52, 52});
    } else if (screen instanceof StonecutterScreen) {
      wells.add(new float[]{51, 14, 66, 57});
    } else if (screen instanceof LoomScreen) {
      wells.add(new float[]{59, 12, 58, 58});
      wells.add(new float[]{140, 7, 22, 42});
    }
    return wells;
  }

  private static void extras(AbstractContainerScreen<?> screen, Skin skin, int x, int y,
                             List<float[]> wells) {
    for (float[] well : wells) {
      skin.well(x + well[0], y + well[1], well[2], well[3]);
    }
    if (screen instanceof CreativeModeInventoryScreen) {
      var tab = CreativeScreenAccessor.slick$selectedTab();
      if (tab.getType() != CreativeModeTab.Type.INVENTORY && tab.canScroll()) {
        scrollTrack(skin, x + 175, y + 18, 112);
      }
    } else if (screen instanceof StonecutterScreen) {
      scrollTrack(skin, x + 119, y + 15, 54);
    } else if (screen instanceof LoomScreen) {
      scrollTrack(skin, x + 119, y + 13, 56);
    } else if (screen instanceof MerchantScreen) {
      // The merchant track is 3 or 6 px wide, centered in a 6 px column, with a fixed height of
      // 139.
      float width = skin.style() == Style.MINIMAL ? 3 : 6;
      skin.track(x + 94 + (6 - width) / 2F, y + 18, width, 139);
    }
  }

  // Scroll track centered in vanilla's 12 px scroller column; slimmer in minimal style.
  private static void scrollTrack(Skin skin, float x, float y, float height) {
    // For example, 8 px in a 12 px column gives an offset of 2.
    float width = skin.style() == Style.MINIMAL ? 4 : 8;
    skin.track(x + (12 - width) / 2F, y, width, height);
  }

  // One card per group of adjacent slots, padded around its slots and grown upward for a label
  // when there is room above. Wells overlapping a card are shrunk away from it.
  private static List<float[]> cards(AbstractContainerScreen<?> screen, AbstractContainerMenu menu,
                                     List<float[]> wells, int w, int h) {
    // Only active slots take part, so hidden slots neither join groups nor widen cards.
    List<Slot> slots = new ArrayList<>();
    for (Slot slot : menu.slots) {
      if (slot.isActive()) {
        slots.add(slot);
      }
    }
    // Union-find over neighbouring slots of the same container.
    int n = slots.size();
    int[] group = new int[n];
    for (int i = 0; i < n; i++) {
      group[i] = i;
    }
    for (int i = 0; i < n; i++) {
      for (int j = i + 1; j < n; j++) {
        Slot a = slots.get(i);
        Slot b = slots.get(j);
        // Slots within 18 px on both axes are linked, so diagonal neighbours join too. Output
        // slots are never linked, which keeps each output in its own card.
        if (a.container == b.container && Math.abs(a.x - b.x) <= 18 && Math.abs(a.y - b.y) <= 18
            && !result(screen, menu, a) && !result(screen, menu, b)) {
          // Roots are linked without ranking; find(..) shortens the paths as it goes.
          group[find(group, i)] = find(group, j);
        }
      }
    }
    Map<Integer, float[]> boxes = new HashMap<>();
    Set<Integer> results = new HashSet<>();
    Map<Integer, Integer> sizes = new HashMap<>();
    for (int i = 0; i < n; i++) {
      Slot slot = slots.get(i);
      boolean isResult = result(screen, menu, slot);
      // The slot count per group later decides whether a card may grow upward for a label.
      sizes.merge(find(group, i), 1, Integer::sum);
      if (isResult) {
        results.add(find(group, i));
      }
      // Outputs draw at the big-slot size, so their cards pad around it.
      float pad = isResult ? 5 : 1;
      // Boxes are edges (x1, y1, x2, y2), not sizes. For example, a slot at (8, 84) with pad 1
      // gives 7, 83, 25, 101.
      float[] box = {slot.x - pad, slot.y - pad, slot.x + 16 + pad, slot.y + 16 + pad};
      boxes.merge(find(group, i), box, (o, v) ->
          new float[]{Math.min(o[0], v[0]), Math.min(o[1], v[1]),
              Math.max(o[2], v[2]), Math.max(o[3], v[3])});
    }
    List<Integer> keys = new ArrayList<>(boxes.keySet());
    int c = keys.size();
    // Padding is at most 3 and shrinks to fit inside the panel.
    float[] space = new float[c];
    for (int i = 0; i < c; i++) {
      float[] box = boxes.get(keys.get(i));
      // Padding is the distance to the nearest panel edge minus 4, limited to 0–3. With x1 = 7
      // this gives 7 - 4 = 3.
      space[i] = Math.max(0, Math.min(3, Math.min(Math.min(box[0], box[1]) - 4,
          Math.min(w - box[2], h - box[3]) - 4)));
    }
    // Neighbour cards cap each other's padding to half their separation.
    for (int i = 0; i < c; i++) {
      for (int j = i + 1; j < c; j++) {
        float gap = gap(boxes.get(keys.get(i)), boxes.get(keys.get(j)));
        // gap(..) returns at most 8, so half is at most 3. A 4 px gap allows 1, and overlapping
        // boxes allow 0.
        float half = Math.max(0, (gap - 2) / 2);
        space[i] = Math.min(space[i], half);
        space[j] = Math.min(space[j], half);
      }
    }
    // Non-result cards share the smallest padding.
    float even = 3;
    for (int i = 0; i < c; i++) {
      if (!results.contains(keys.get(i))) {
        even = Math.min(even, space[i]);
      }
    }
    List<float[]> cards = new ArrayList<>();
    for (int i = 0; i < c; i++) {
      float[] box = boxes.get(keys.get(i));
      float m = results.contains(keys.get(i)) ? Math.min(even, space[i]) : even;
      cards.add(new float[]{box[0] - m, box[1] - m, box[2] - box[0] + 2 * m, box[3] - box[1] + 2 * m});
    }
    for (float[] well : wells) {
      for (float[] card : cards) {
        // clear(..) changes the well arrays in place, and these are the same arrays that
        // extras(..) draws.
        clear(well, card);
      }
    }
    // Full-padding outlines, used to test the space above each card.
    List<float[]> full = new ArrayList<>();
    for (int i = 0; i < c; i++) {
      float[] box = boxes.get(keys.get(i));
      // The full 3 px padding gives a label-room test that does not depend on the padding that was
      // actually chosen.
      full.add(new float[]{box[0] - 3, box[1] - 3, box[2] - box[0] + 6, box[3] - box[1] + 6});
    }
    // Multi-slot cards grow 11 px upward when the 14 px strip above them is free of other cards.
    List<float[]> grown = new ArrayList<>();
    for (int i = 0; i < c; i++) {
      float[] shape = full.get(i);
      // A card needs its top below y = 14 and more than one slot. Any other outline that overlaps
      // the 14 px strip above it, both vertically and horizontally, takes away the room.
      boolean room = shape[1] > 14 && sizes.get(keys.get(i)) > 1;
      for (float[] other : full) {
        if (other != shape && other[1] + other[3] > shape[1] - 14 && other[1] < shape[1]
            && other[0] < shape[0] + shape[2] && other[0] + other[2] > shape[0]) {
          room = false;
        }
      }
      float[] card = cards.get(i);
      // A grown card keeps its bottom edge and extends 11 px upward.
      grown.add(room ? new float[]{card[0], card[1] - 11, card[2], card[3] + 11} : card);
    }
    return grown;
  }

  private static float gap(float[] a, float[] b) {
    // Each value is positive when the boxes are apart on that axis and negative when they overlap.
    // For example, a ending at 25 and b starting at 31 gives gx = 6.
    float gx = Math.max(b[0] - a[2], a[0] - b[2]);
    float gy = Math.max(b[1] - a[3], a[1] - b[3]);
    // Far enough apart on either axis counts as fully apart.
    float reach = 8;
    // If either axis reaches 8, the result is 8. Otherwise the larger axis gap is used, so
    // diagonal near-misses count by their wider separation.
    return (gx >= reach || gy >= reach) ? reach : Math.max(gx, gy);
  }

  // Shrinks a well away from a card it overlaps or nearly touches, on the side facing the card.
  private static void clear(float[] well, float[] card) {
    float wx1 = well[0] + well[2], wy1 = well[1] + well[3];
    float cx1 = card[0] + card[2], cy1 = card[1] + card[3];
    float gx = Math.max(card[0] - wx1, well[0] - cx1);
    float gy = Math.max(card[1] - wy1, well[1] - cy1);
    // Only wells within 2 px of the card, or overlapping it, are changed.
    if (gx >= 2 || gy >= 2) {
      return; // already at least 2 px apart
    }
    // The well is cut along the axis with the larger gap, which is the smaller overlap, on the
    // side facing the card's center. The cut leaves 2 px of space, and the size never falls below
    // 1.
    if (gx >= gy) {
      if (card[0] + card[2] / 2 > well[0] + well[2] / 2) {
        well[2] = Math.max(1, card[0] - 2 - well[0]);
      } else {
        well[0] = cx1 + 2;
        well[2] = Math.max(1, wx1 - well[0]);
      }
    } else if (card[1] + card[3] / 2 > well[1] + well[3] / 2) {
      well[3] = Math.max(1, card[1] - 2 - well[1]);
    } else {
      well[1] = cy1 + 2;
      well[3] = Math.max(1, wy1 - well[1]);
    }
  }

  private static int find(int[] group, int i) {
    while (group[i] != i) {
      // Path halving: each step points a node at its grandparent, which flattens the tree during
      // lookups.
      group[i] = group[group[i]];
      i = group[i];
    }
    return i;
  }

  private static boolean result(Object screen, AbstractContainerMenu menu, Slot slot) {
    // In the player inventory nothing counts as an output, so its crafting result gets an ordinary
    // well. arrow(..) separately treats its ResultSlot as the target.
    if (screen instanceof InventoryScreen) {
      return false;
    }
    if (slot instanceof ResultSlot || slot instanceof FurnaceResultSlot
        || slot instanceof MerchantResultSlot || Crafters.result(slot)) {
      return true;
    }
    if (menu instanceof ItemCombinerMenu combiner) {
      // The combiner's result is matched by slot index rather than by slot type.
      return slot.index == combiner.getResultSlot();
    }
    if (menu instanceof StonecutterMenu) {
      // Stonecutter, cartography table and grindstone outputs are identified by a fixed slot
      // index.
      return slot.index == 1;
    }
    if (menu instanceof LoomMenu loom) {
      return slot == loom.getResultSlot();
    }
    if (menu instanceof CartographyTableMenu || menu instanceof GrindstoneMenu) {
      return slot.index == 2;
    }
    return false;
  }

  // Screens that get an arrow from their inputs to the output.
  private static boolean arrowed(Object screen) {
    return screen instanceof CraftingScreen || screen instanceof InventoryScreen
        || screen instanceof AnvilScreen || screen instanceof SmithingScreen
        || screen instanceof GrindstoneScreen || screen instanceof MerchantScreen;
  }

  private static void arrow(Skin skin, int x, int y, Object screen, AbstractContainerMenu menu) {
    Slot output = null;
    // If several slots qualify, the last one in menu order becomes the output.
    for (Slot slot : menu.slots) {
      if (result(screen, menu, slot)
          || (screen instanceof InventoryScreen && slot instanceof ResultSlot)) {
        output = slot;
      }
    }
    if (output == null) {
      return;
    }
    // Right edge of the nearest input left of the output, on roughly the same row.
    Inventory inv = Minecraft.getInstance().player.getInventory();
    int right = Integer.MIN_VALUE;
    for (Slot slot : menu.slots) {
      if (slot != output && slot.container != inv && slot.isActive()
          && slot.x < output.x && Math.abs(slot.y - output.y) <= 20) {
        right = Math.max(right, slot.x + 17);
      }
    }
    if (right == Integer.MIN_VALUE) {
      return;
    }
    // left is the output's drawn frame edge: 5 px out for the big frame and 1 px otherwise. The
    // arrow runs from 6 px past the input to 5 px before the output, at the output's vertical
    // center (y + 8).
    int left = output.x - (result(screen, menu, output) ? 5 : 1);
    skin.arrow(x + right + 6, x + left - 5, y + output.y + 8, skin.palette().muted());
  }

  // Furnace fuel flame, burn progress stripe and arrow head, lit in the accent when done.
  private static void furnace(Skin skin, int x, int y, AbstractFurnaceMenu menu) {
    skin.track(x + 61, y + 37, 4, 12);
    if (menu.isLit()) {
      // The flame fills upward from the track bottom at y + 49. For example, half fuel gives 6 px
      // starting at y + 43.
      float lit = 12 * menu.getLitProgress();
      skin.fill(x + 61, y + 49 - lit, 4, lit, FLAME);
    }
    float burn = menu.getBurnProgress();
    skin.track(x + 80, y + 41, 17, 2);
    // The burn stripe is 17 px at full progress.
    skin.fill(x + 80, y + 41, 17 * burn, 2, skin.palette().accent());
    int head = burn >= 1 ? skin.palette().accent() : skin.palette().muted();
    // The head is four columns 8, 6, 4 and 2 px tall, each shifted 1 px right and down, forming a
    // triangle that turns accent only at full progress.
    for (int k = 0; k < 4; k++) {
      skin.paint().rect(x + 98 + k, y + 38 + k, 1, 8 - 2 * k, 0, head);
    }
  }

  // Brewing stand fuel stripe and brewing progress bar.
  private static void brewing(Skin skin, int x, int y, BrewingStandMenu menu) {
    skin.track(x + 60, y + 45, 18, 2);
    // The fuel stripe spans 18 px at full fuel.
    skin.fill(x + 60, y + 45, 18 * Brewing.fuel(menu), 2, FUEL);
    skin.track(x + 100, y + 17, 3, 26);
    // The brewing bar grows downward from its top at y + 17, up to 26 px.
    skin.fill(x + 100, y + 17, 3, 26 * Brewing.progress(menu), skin.palette().accent());
  }
}
