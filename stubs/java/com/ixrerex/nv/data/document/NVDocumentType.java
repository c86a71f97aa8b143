// Stand-in for the Ixrerex identity SDK (not public): the document kinds a scan accepts.
package com.ixrerex.nv.data.document;

public enum NVDocumentType { PASSPORT, DRIVER_LICENSE, IDENTITY_CARD, VISA }
