/*
 * Stand-in for the game and its mod loader (host side, not part of Slick): starts Slick as Fabric
 * or NeoForge does, then plays the player from one command a line and prints what Slick did.
 */
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.slick.gui.HotbarRenderer;
import dev.slick.gui.MenuRenderer;
import dev.slick.gui.Painter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.client.AttackIndicatorStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.render.state.GuiRenderState;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class Game {
    public final Minecraft minecraft = new Minecraft();
    /** Builds the mod's config screen over a parent, as the mods list does. */
    public UnaryOperator<Screen> configScreen;
    private GuiGraphicsExtractor last;
    private GuiRenderState lastState;

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        game.start(args.length > 0 ? args[0] : "fabric");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) System.out.println(game.command(line.trim()));
        }
    }

    /** Loads Slick the way the named loader does. */
    public void start(String loader) throws Exception {
        // The game's own default attack indicator is the crosshair; this host starts with the
        // hotbar indicator instead.
        minecraft.options.attackIndicator().set(AttackIndicatorStatus.HOTBAR);
        if (loader.equals("fabric")) {
            JsonObject entrypoints;
            try (Reader reader = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
                entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            }
            ((ClientModInitializer) create(entrypoints.getAsJsonArray("client").get(0).getAsString())).onInitializeClient();
            minecraft.options.keyMappings.addAll(KeyBindingHelper.REGISTERED);
            ModMenuApi modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
            configScreen = parent -> modMenu.getModConfigScreenFactory().create(parent);
        } else if (loader.equals("neoforge")) {
            IEventBus bus = BusBuilder.builder().build();
            ModContainer container = new ModContainer("slick");
            // The @Mod class is loaded by a fixed name and only checked against the container's
            // mod id, whereas NeoForge finds @Mod classes by scanning the mod's classes.
            Class<?> type = Class.forName("dev.slick.neoforge.SlickNeoForge");
            if (!type.getAnnotation(Mod.class).value().equals(container.getModId())) throw new IllegalStateException("not slick's @Mod");
            type.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, container);
            bus.start();
            // Only the key mapping registration event is posted on the mod bus, whereas the game
            // posts many more mod-bus events during start-up.
            bus.post(new RegisterKeyMappingsEvent(minecraft.options));
            configScreen = parent -> container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, parent);
        } else {
            throw new IllegalArgumentException("unknown loader " + loader + ", expected fabric or neoforge");
        }
        System.out.println("started with " + loader + "; keys: " + minecraft.options.keyMappings.size());
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getConstructor().newInstance();
    }

    /** Runs one command and returns what happened. */
    public String command(String line) {
        String[] words = line.split("\\s+");
        try {
            return switch (words[0]) {
                case "join" -> join();
                case "leave" -> {
                    minecraft.setScreen(null);
                    minecraft.player = null;
                    yield "player left the world";
                }
                case "key" -> {
                    minecraft.options.keyMappings.get(0).click();
                    yield "pressed " + minecraft.options.keyMappings.get(0).getName();
                }
                case "tick" -> {
                    minecraft.tick();
                    yield "ticked; open screen: " + title();
                }
                case "config" -> {
                    minecraft.setScreen(configScreen.apply(minecraft.screen));
                    yield "opened " + title();
                }
                case "screen" -> screen();
                case "click" -> {
                    widget(words).mouseClicked();
                    yield "clicked; " + screen();
                }
                case "slide" -> {
                    AbstractSliderButton slider = (AbstractSliderButton) widget(words);
                    slider.setValue(Double.parseDouble(words[2]));
                    yield "slid to " + slider.getValue() + ": " + slider.getMessage();
                }
                case "close" -> {
                    minecraft.screen.onClose();
                    yield "closed; open screen: " + title();
                }
                case "slot" -> {
                    minecraft.player.getInventory().setSelectedSlot(Integer.parseInt(words[1]));
                    yield "selected hotbar slot " + words[1];
                }
                case "hud" -> hud();
                case "open" -> {
                    Inventory inventory = minecraft.player.getInventory();
                    minecraft.setScreen((Screen) Class.forName("net.minecraft.client.gui.screens.inventory." + words[1])
                            .getConstructor(Inventory.class).newInstance(inventory));
                    yield "opened " + title() + (MenuRenderer.styled(minecraft.screen) ? " (styled)" : " (vanilla)");
                }
                case "hover" -> {
                    AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) minecraft.screen;
                    var slot = screen.getMenu().slots.get(Integer.parseInt(words[1]));
                    screen.mouseMoved(screen.getGuiLeft() + slot.x + 8, screen.getGuiTop() + slot.y + 8);
                    yield "hovering slot " + words[1] + " at " + slot.x + "," + slot.y;
                }
                case "frame" -> frame();
                case "png" -> png(words[1]);
                default -> "unknown command: " + words[0];
            };
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return "bad or missing number in: " + line;
        } catch (NullPointerException | ClassCastException e) {
            return "not now: " + line + " (no player, key or fitting screen)";
        } catch (ReflectiveOperationException e) {
            return "no such screen: " + line;
        } catch (java.io.IOException e) {
            return "could not write: " + e.getMessage();
        }
    }

    private String join() {
        minecraft.player = new Player();
        String[] items = {"diamond_sword", "iron_pickaxe", "bread", "torch", "oak_planks", "bow", "arrow", "stone", "water_bucket"};
        for (int i = 0; i < items.length; i++) {
            minecraft.player.getInventory().setItem(i, new ItemStack(items[i], 1));
        }
        minecraft.player.offhand = new ItemStack("shield", 1);
        minecraft.player.attackStrength = 0.5f;
        return "player joined with 9 hotbar items, a shield in the off hand, attack strength 0.5";
    }

    private String title() {
        return minecraft.screen == null ? "none" : minecraft.screen.getTitle().getString();
    }

    private AbstractWidget widget(String[] words) {
        return minecraft.screen.widgets().get(Integer.parseInt(words[1]));
    }

    private String screen() {
        StringBuilder out = new StringBuilder("screen: " + title());
        List<AbstractWidget> widgets = minecraft.screen == null ? List.of() : minecraft.screen.widgets();
        for (int i = 0; i < widgets.size(); i++) {
            AbstractWidget w = widgets.get(i);
            out.append("\n  ").append(i).append(": ").append(w.getMessage())
                    .append(w.getTooltip() == null ? "" : " | " + w.getTooltip().message())
                    .append(w.active ? "" : " (inactive)");
        }
        return out.toString();
    }

    private GuiGraphicsExtractor graphics() {
        lastState = new GuiRenderState();
        last = new GuiGraphicsExtractor(minecraft, lastState);
        return last;
    }

    private String hud() {
        long frames = HotbarRenderer.frames();
        minecraft.gui.hud.extractItemHotbar(graphics());
        String who = HotbarRenderer.frames() > frames
                ? String.format("Slick drew the hotbar, glide position %.2f", HotbarRenderer.glidePosition())
                : last.drawn.isEmpty() ? "no hotbar drawn" : "vanilla drew the hotbar";
        Player player = minecraft.player;
        String state = player == null ? "" : String.format("%n  off hand %s, attack indicator %s at strength %.2f",
                player.getOffhandItem(), minecraft.options.attackIndicator().get(), player.getAttackStrengthScale(0f));
        return who + state + drawn();
    }

    private String frame() {
        long[] before = counters();
        minecraft.screen.extractRenderStateWithTooltipAndSubtitles(graphics());
        long[] after = counters();
        String[] names = {"panels", "textures skipped", "sprites replaced", "glows", "labels recoloured", "Slick fills"};
        StringBuilder out = new StringBuilder("frame of " + title() + ":");
        for (int i = 0; i < names.length; i++) {
            out.append(' ').append(names[i]).append(' ').append(after[i] - before[i]).append(i < names.length - 1 ? "," : "");
        }
        return out + drawn();
    }

    private static long[] counters() {
        return new long[] {MenuRenderer.panels(), MenuRenderer.skipped(), MenuRenderer.replaced(), MenuRenderer.glows(),
                MenuRenderer.labels(), Painter.fills()};
    }

    /** What reached the graphics: submitted fill batches, then every other recorded draw but plain fills. */
    private String drawn() {
        StringBuilder out = new StringBuilder();
        for (GuiElementRenderState element : lastState.elements) {
            var b = element.bounds();
            out.append(String.format("%n  batch of %d fills over %d,%d %dx%d", quads(element).size(),
                    b == null ? 0 : b.left(), b == null ? 0 : b.top(), b == null ? 0 : b.width(), b == null ? 0 : b.height()));
        }
        for (Drawn d : last.drawn) {
            if (!d.kind().equals("fill") && !d.kind().startsWith("scissor")) {
                out.append(String.format("%n  %s%s at %d,%d", d.kind(), d.name().isEmpty() ? "" : " " + d.name(), d.x0(), d.y0()))
                        .append(d.kind().equals("item") ? "" : String.format(" color %08x", d.color()));
            }
        }
        return out.toString();
    }

    /** The corners of each quad of an element, as x0, y0, x1, y1 and colour (a double holds the whole ARGB int). */
    private static List<double[]> quads(GuiElementRenderState element) {
        List<double[]> quads = new ArrayList<>();
        float[] corner = new float[8];
        int[] n = {0};
        element.buildVertices(new VertexConsumer() {
            @Override
            public VertexConsumer addVertex(float x, float y, float z) {
                corner[n[0] % 4 * 2] = x;
                corner[n[0] % 4 * 2 + 1] = y;
                return this;
            }

            @Override
            public VertexConsumer setColor(int argb) {
                if (++n[0] % 4 == 0) {
                    quads.add(new double[] {Math.min(corner[0], corner[4]), Math.min(corner[1], corner[5]),
                            Math.max(corner[0], corner[4]), Math.max(corner[1], corner[5]), argb});
                }
                return this;
            }
        });
        return quads;
    }

    private String png(String file) throws java.io.IOException {
        int scale = minecraft.getWindow().getGuiScale();
        BufferedImage image = new BufferedImage(last.guiWidth() * scale, last.guiHeight() * scale, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        List<double[]> fills = new ArrayList<>();
        for (Drawn d : last.drawn) {
            if (d.kind().equals("fill")) fills.add(new double[] {d.x0(), d.y0(), d.x1(), d.y1(), d.color()});
        }
        lastState.elements.forEach(element -> fills.addAll(quads(element)));
        for (double[] f : fills) {
            g.setColor(new Color((int) (long) f[4], true));
            g.fillRect((int) Math.round(f[0] * scale), (int) Math.round(f[1] * scale),
                    (int) Math.round((f[2] - f[0]) * scale), (int) Math.round((f[3] - f[1]) * scale));
        }
        g.dispose();
        ImageIO.write(image, "png", new File(file));
        return "wrote " + fills.size() + " fills to " + file;
    }
}
