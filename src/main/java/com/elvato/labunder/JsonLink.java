/*
 * Holds one public, mutable static string naming a remote base address.
 */
package com.elvato.labunder;

public class JsonLink {
    public static String serverURL = "https://raw.example/jsontest/main/LAB2%20UndeR%20GrounD";
}
