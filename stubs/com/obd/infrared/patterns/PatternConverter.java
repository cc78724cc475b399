// Replacement for the InfraRed library's pattern converter: it turns counts of carrier cycles
// into microseconds (cycles x 1,000,000 / frequency).
package com.obd.infrared.patterns;

public class PatternConverter {
    final int frequency;
    final int[] cycles;

    public PatternConverter(PatternType patternType, int frequency, int[] pattern) {
        this.frequency = frequency;
        this.cycles = pattern;
    }

    int[] toMicroseconds() {
        int[] microseconds = new int[cycles.length];
        for (int i = 0; i < cycles.length; i++) {
            microseconds[i] = (int) (cycles[i] * 1000000L / frequency);
        }
        return microseconds;
    }
}
