package com.sylevo.core.util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Flag images of the national teams in the champion market, by the team's Chinese name. A team's
 * image is the drawable named "flag_" plus its code (for example flag_bra for 巴西); teams whose
 * drawable is not in the app are left out, so callers fall back to their own default flag.
 */
public class TeamFlags {

    private static final String DRAWABLE_CLASS = "com.sylevo.caibo.R$drawable";

    private static final Map<String, String> TEAM_CODES = new LinkedHashMap<>();

    static {
        String[][] teams = {
                {"俄罗斯", "rus"}, {"沙特", "ksa"}, {"沙特阿拉伯", "ksa"}, {"埃及", "egy"},
                {"乌拉圭", "uru"}, {"葡萄牙", "por"}, {"西班牙", "esp"}, {"摩洛哥", "mar"},
                {"伊朗", "irn"}, {"法国", "fra"}, {"澳大利亚", "aus"}, {"秘鲁", "per"},
                {"丹麦", "den"}, {"阿根廷", "arg"}, {"冰岛", "isl"}, {"克罗地亚", "cro"},
                {"尼日利亚", "nga"}, {"巴西", "bra"}, {"瑞士", "sui"}, {"哥斯达黎加", "crc"},
                {"塞尔维亚", "srb"}, {"德国", "ger"}, {"墨西哥", "mex"}, {"瑞典", "swe"},
                {"韩国", "kor"}, {"比利时", "bel"}, {"巴拿马", "pan"}, {"突尼斯", "tun"},
                {"英格兰", "eng"}, {"波兰", "pol"}, {"塞内加尔", "sen"}, {"哥伦比亚", "col"},
                {"日本", "jpn"}
        };
        for (String[] team : teams) {
            TEAM_CODES.put(team[0], team[1]);
        }
    }

    private static HashMap<String, Integer> flagMap;

    private TeamFlags() {
    }

    /**
     * Team name to drawable id, for every team whose flag drawable exists. Built once; callers
     * share the returned map and must not change it.
     */
    public static synchronized HashMap<String, Integer> getFlagMap() {
        if (flagMap == null) {
            flagMap = new HashMap<>();
            Class<?> drawables = null;
            try {
                drawables = Class.forName(DRAWABLE_CLASS);
            } catch (ClassNotFoundException e) {
                // No resources: every team uses the caller's default flag.
            }
            if (drawables != null) {
                for (Map.Entry<String, String> team : TEAM_CODES.entrySet()) {
                    try {
                        Field field = drawables.getField("flag_" + team.getValue());
                        flagMap.put(team.getKey(), field.getInt(null));
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // This team has no flag drawable.
                    }
                }
            }
        }
        return flagMap;
    }
}
