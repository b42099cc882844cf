/*
 * Configuration type with no members of its own.
 */
package vn.mk.config;

public class TlsConfiguration {
}
