// Replacement for the InfraRed library's pattern types: values given as counts of carrier cycles.
package com.obd.infrared.patterns;

public enum PatternType {
    Cycles
}
