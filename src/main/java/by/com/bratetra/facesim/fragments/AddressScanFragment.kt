package by.com.bratetra.facesim.fragments

/**
 * Private to this file, so no other file can reference this tag.
 */
private const val ADDRESS_SCAN_TAG = "ADDRESS_SCAN_FRAG"
