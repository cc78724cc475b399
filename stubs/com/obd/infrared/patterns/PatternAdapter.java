// Replacement for the InfraRed library's pattern adapter: it builds the data the transmitter
// sends, with the pattern in microseconds.
package com.obd.infrared.patterns;

import com.obd.infrared.transmit.TransmitInfo;
import com.obd.infrared.transmit.TransmitterType;

public class PatternAdapter {
    public PatternAdapter(TransmitterType transmitterType) {}

    public TransmitInfo createTransmitInfo(PatternConverter converter) {
        return new TransmitInfo(converter.frequency, converter.toMicroseconds());
    }
}
