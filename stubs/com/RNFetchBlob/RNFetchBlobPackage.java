// Stand-in for the npm plug-in rn-fetch-blob (compiled only by React Native's own build):
// a package that offers nothing.
package com.RNFetchBlob;

import com.facebook.react.ReactPackage;

public class RNFetchBlobPackage implements ReactPackage {
}
