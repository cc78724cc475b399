// Replacement for the InfraRed library's transmit data: a carrier frequency in Hz and a pattern
// of on/off durations in microseconds.
package com.obd.infrared.transmit;

public class TransmitInfo {
    public final int frequency;
    public final int[] pattern;

    public TransmitInfo(int frequency, int[] pattern) {
        this.frequency = frequency;
        this.pattern = pattern;
    }
}
