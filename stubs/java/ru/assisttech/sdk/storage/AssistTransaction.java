/*
 * Stand-in for the Assist SDK's stored transaction (see engine.AssistPayEngine); the app only
 * receives it, so it holds nothing.
 */
package ru.assisttech.sdk.storage;

public class AssistTransaction {
}
