package by.com.bratetra.facesim.fragments

private const val PASS_SCAN_TAG = "PASS_SCAN_FRAG"
/**
 * Request codes must differ so media and permission results can be told apart.
 */
const val REQUEST_CODE_MEDIA = 11
private const val REQUEST_CODE_PERMISSION = 10
