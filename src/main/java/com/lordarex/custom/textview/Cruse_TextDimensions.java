/*
 * Builds a fixed list of twenty text-layout presets. Each is an AppHNYTextModel made from a
 * leading 2 and four groups of seven values: a string, a number, a hex colour, two numbers and a
 * font asset path. The list sits in a static field, so it stays null until a Cruse_TextDimensions
 * is constructed, and each new construction replaces it for every reader. Every entry after the
 * first takes its second and third strings from Cruse_Utils.name.
 */
package com.lordarex.custom.textview;

import com.dranoza.marrigecard.invitationcard.AppHNYTextModel;

import java.util.ArrayList;

public class Cruse_TextDimensions {

    /**
     * Shared through the class, not the instance. Each construction swaps in a new list instead of
     * appending to the old one, so code still holding the earlier reference keeps the earlier
     * list.
     */
    public static ArrayList<AppHNYTextModel> models;

    /**
     * Positions in the list are fixed by call order. Inserting or removing a call shifts the index
     * of every later preset.
     */
    public Cruse_TextDimensions() {
        models = new ArrayList<>();

        // Index 0 differs from the rest: all four of its strings are literals, including Date and
        // Time, and none of them reads Cruse_Utils.name.
        models.add(new AppHNYTextModel(2, "Date", 26, "#845d77", 319, 715, "fonts/font16.ttf", "Time", 26, "#845d77", 319, 795, "fonts/font16.ttf", "Name", 26, "#845d77", 90, 420, "fonts/font16.ttf", "Name", 26, "#845d77", 350, 570, "fonts/font16.ttf"));
        // Cruse_Utils.name is read when this line runs, so these presets carry whatever the field
        // held at construction. Changing the field afterwards leaves them unchanged until the list
        // is rebuilt by another construction.
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 23, "#4e4e4d", 333, 1105, "fonts/font17.ttf", Cruse_Utils.name, 23, "#4e4e4d", 333, 1170, "fonts/font17.ttf", Cruse_Utils.name, 23, "#4e4e4d", 90, 857, "fonts/font17.ttf", "Name", 23, "#4e4e4d", 454, 857, "fonts/font17.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#7a7b7d", 319, 788, "fonts/font18.ttf", Cruse_Utils.name, 28, "#7a7b7d", 323, 876, "fonts/font18.ttf", Cruse_Utils.name, 28, "#7a7b7d", 40, 295, "fonts/font18.ttf", "Name", 28, "#7a7b7d", 442, 295, "fonts/font18.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#575d47", 306, 753, "fonts/font19.ttf", Cruse_Utils.name, 28, "#575d47", 306, 885, "fonts/font19.ttf", Cruse_Utils.name, 27, "#575d47", 48, 525, "fonts/font19.ttf", "Name", 27, "#575d47", 411, 525, "fonts/font19.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#836666", 322, 832, "fonts/font20.ttf", Cruse_Utils.name, 28, "#836666", 317, 910, "fonts/font20.ttf", Cruse_Utils.name, 28, "#836666", 234, 560, "fonts/font20.ttf", "Name", 28, "#836666", 230, 695, "fonts/font20.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#ffffff", 304, 745, "fonts/font21.ttf", Cruse_Utils.name, 28, "#ffffff", 313, 826, "fonts/font21.ttf", Cruse_Utils.name, 28, "#ffffff", 100, 329, "fonts/font21.ttf", "Name", 28, "#ffffff", 392, 491, "fonts/font21.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#1f3e39", 397, 776, "fonts/font22.ttf", Cruse_Utils.name, 28, "#1f3e39", 391, 876, "fonts/font22.ttf", Cruse_Utils.name, 28, "#1f3e39", 81, 320, "fonts/font22.ttf", "Name", 28, "#1f3e39", 329, 530, "fonts/font22.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#444141", 313, 775, "fonts/font23.ttf", Cruse_Utils.name, 28, "#444141", 302, 861, "fonts/font23.ttf", Cruse_Utils.name, 28, "#444141", 91, 424, "fonts/font23.ttf", "Name", 28, "#444141", 372, 567, "fonts/font23.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#4b0017", 300, 978, "fonts/font24.ttf", Cruse_Utils.name, 28, "#4b0017", 297, 1071, "fonts/font24.ttf", Cruse_Utils.name, 28, "#4b0017", 36, 660, "fonts/font24.ttf", "Name", 28, "#4b0017", 346, 813, "fonts/font24.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 25, "#4f4e52", 328, 906, "fonts/font25.ttf", Cruse_Utils.name, 25, "#4f4e52", 328, 975, "fonts/font25.ttf", Cruse_Utils.name, 28, "#4f4e52", 94, 583, "fonts/font25.ttf", "Name", 28, "#4f4e52", 400, 743, "fonts/font25.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 25, "#fbc02d", 300, 843, "fonts/font26.ttf", Cruse_Utils.name, 25, "#fbc02d", 300, 916, "fonts/font26.ttf", Cruse_Utils.name, 22, "#fbc02d", 280, 488, "fonts/font26.ttf", "Name", 22, "#fbc02d", 280, 628, "fonts/font26.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#5b5b5f", 288, 801, "fonts/font27.ttf", Cruse_Utils.name, 28, "#5b5b5f", 283, 880, "fonts/font27.ttf", Cruse_Utils.name, 28, "#5b5b5f", 60, 446, "fonts/font27.ttf", "Name", 28, "#5b5b5f", 400, 652, "fonts/font27.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#71a942", 290, 900, "fonts/font28.ttf", Cruse_Utils.name, 28, "#71a942", 290, 984, "fonts/font28.ttf", Cruse_Utils.name, 28, "#71a942", 90, 676, "fonts/font28.ttf", "Name", 28, "#71a942", 400, 676, "fonts/font28.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#7c585a", 301, 1053, "fonts/font29.ttf", Cruse_Utils.name, 28, "#7c585a", 312, 1131, "fonts/font29.ttf", Cruse_Utils.name, 28, "#7c585a", 215, 435, "fonts/font29.ttf", "Name", 28, "#7c585a", 350, 592, "fonts/font29.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#ffffff", 295, 728, "fonts/font30.ttf", Cruse_Utils.name, 28, "#ffffff", 285, 856, "fonts/font30.ttf", Cruse_Utils.name, 28, "#ffffff", 120, 551, "fonts/font30.ttf", "Name", 28, "#ffffff", 420, 551, "fonts/font30.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#FB0039", 315, 786, "fonts/font31.ttf", Cruse_Utils.name, 28, "#FB0039", 307, 863, "fonts/font31.ttf", Cruse_Utils.name, 28, "#FB0039", 135, 530, "fonts/font31.ttf", "Name", 28, "#FB0039", 365, 650, "fonts/font31.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#1a1a1a", 310, 752, "fonts/font33.ttf", Cruse_Utils.name, 28, "#1a1a1a", 310, 846, "fonts/font33.ttf", Cruse_Utils.name, 28, "#1a1a1a", 190, 367, "fonts/font33.ttf", "Name", 28, "#1a1a1a", 430, 507, "fonts/font33.ttf"));
        // The first number of each group here is 18 or 14, well below the 22 to 28 used by the
        // other presets.
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 18, "#58595b", 281, 975, "fonts/font34.ttf", Cruse_Utils.name, 18, "#58595b", 286, 1075, "fonts/font34.ttf", Cruse_Utils.name, 14, "#58595b", 70, 482, "fonts/font34.ttf", "Name", 14, "#58595b", 390, 485, "fonts/font34.ttf"));
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#ffffff", 325, 706, "fonts/font35.ttf", Cruse_Utils.name, 28, "#ffffff", 325, 792, "fonts/font35.ttf", Cruse_Utils.name, 26, "#ffffff", 160, 495, "fonts/font35.ttf", "Name", 26, "#ffffff", 420, 495, "fonts/font35.ttf"));
        // Fonts run from font16 to font35 in list order, except that font32 is moved here to index
        // 19, after font33 at index 16. With twenty calls, the valid indices are 0 to 19.
        models.add(new AppHNYTextModel(2, "  Happy \n Birthday", 28, "#000000", 327, 845, "fonts/font32.ttf", Cruse_Utils.name, 28, "#000000", 317, 919, "fonts/font32.ttf", Cruse_Utils.name, 28, "#000000", 80, 440, "fonts/font32.ttf", "Name", 28, "#000000", 400, 575, "fonts/font32.ttf"));
    }
}
