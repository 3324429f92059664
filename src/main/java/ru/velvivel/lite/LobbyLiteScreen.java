/*
 * Shows the lobby menu: a full-width ready toggle, a two-column grid of action buttons built from
 * a table, and a close button. Each action button sends its table entry through ManiacLite.send
 * and then closes the screen. The ready label comes from the lobby state when the menu is built.
 * While no lobby snapshot has arrived, an extra notice is drawn under the title.
 */
package ru.velvivel.lite;

import net.minecraft.class_2585;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class LobbyLiteScreen extends class_437 {

    // Кнопки и команды (ready — отдельная кнопка-переключатель).
    private static final String[][] BUTTONS = {
            {"Маньяки", "cmd", "man"},
            {"Артефакты", "cmd", "settingkillers"},
            {"Перки", "cmd", "perka"},
            {"Магазин", "cmd", "shop"},
            {"PASS", "cmd", "pass"},
            {"Ранг и MMR", "cmd", "mmr"},
            {"Опыт", "cmd", "myexp"},
            {"Мой баланс", "cmd", "infovalue"},
            {"Игроки сервера", "cmd", "playersinfo"},
            {"Редактор карт", "mapeditor", ""},
            {"В хаб", "mode", "hub"},
    };

    public LobbyLiteScreen() { super(new class_2585("Craft By Daylight")); }

    @Override
    protected void method_25426() {
        // The grid is two columns of w=150 with a 4 px gap, centred: the left column starts at
        // width/2-152 and the right one at width/2+2.
        int w = 150, h = 20, gap = 4;
        int x0 = this.field_22789 / 2 - w - gap / 2;
        int y0 = this.field_22790 / 2 - 70;

        boolean ready = ManiacLite.bool("ready");
        // ready — полноширинная кнопка-переключатель над сеткой
        this.method_25411(new class_4185(x0, y0 - 26, w * 2 + gap, h,
                new class_2585(ready ? "§aГотов — нажмите, чтобы отменить" : "§e▶ Готов к игре"), b -> {
            // The flag is read again at click time rather than using the captured ready, so the
            // sent value is always the opposite of the current state.
            ManiacLite.send("ready", ManiacLite.bool("ready") ? "0" : "1");
            this.method_25419();
        }));

        for (int i = 0; i < BUTTONS.length; i++) {
            // This per-iteration local is what the click lambda captures, since i itself changes.
            String[] bt = BUTTONS[i];
            int x = x0 + (i % 2) * (w + gap);
            int y = y0 + (i / 2) * (h + gap);
            this.method_25411(new class_4185(x, y, w, h, new class_2585(bt[0]), b -> {
                ManiacLite.send(bt[1], bt[2]);
                this.method_25419();
            }));
        }
        // With 11 entries rows=(11+1)/2=6, so the last button sits at y0+120 and the close button
        // at y0+6*24+6=y0+150.
        int rows = (BUTTONS.length + 1) / 2;
        this.method_25411(new class_4185(this.field_22789 / 2 - w / 2, y0 + rows * (h + gap) + 6, w, h,
                new class_2585("Закрыть"), b -> this.method_25419()));
    }

    @Override
    public void method_25394(class_4587 m, int mx, int my, float delta) {
        // The background is drawn first and super last, so the buttons appear over the text.
        this.method_25420(m);
        this.method_25300(m, this.field_22793, "§6§lCraft By Daylight §7· Lite 1.16.5",
                this.field_22789 / 2, this.field_22790 / 2 - 112, 0xFFFFFF);
        if (!ManiacLite.active()) {
            this.method_25300(m, this.field_22793,
                    "§7Сервер не прислал данные лобби — кнопки отправят команды при подключении к DefLobby",
                    this.field_22789 / 2, this.field_22790 / 2 - 100, 0xAAAAAA);
        }
        super.method_25394(m, mx, my, delta);
    }

    // Лобби нельзя закрыть Esc-ом.
    @Override public boolean method_25421() { return false; }
}
