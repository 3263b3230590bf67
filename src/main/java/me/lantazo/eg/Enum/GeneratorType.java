/*
 * Names the four generator types; stored type strings are matched to these through valueOf.
 */
package me.lantazo.eg.Enum;

public enum GeneratorType {

	  iron, gold, diamond, emerald;
}
