/*
 * Declares an interface with no members, which EidosEditorialContentProvider implements.
 */
package com.bradara.android.core.helper.contentprovider

interface EditorialContentProvider
