/*
 * Configuration type that declares no fields or methods.
 */
package vn.mk.config;

public class EncryptConfiguration {
}
