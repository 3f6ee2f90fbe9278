/*
 * Exposes a private int score through getScore; it has no constructor or setter.
 */
package com.sylevo.cp365.event;

public class ScoreHolder {
    private int score;

    public int getScore() {
        return score;
    }

}
