// Stand-in for Meituan Robust (com.meituan.robust), not served by any registry: only the members the app calls.
package com.meituan.robust;

/**
 * One hot patch as listed by a {@link PatchManipulate}. The app also reads it from the server
 * with Gson (BaseResponse&lt;Patch&gt;), which fills the fields by name.
 */
public class Patch {
    private String name;
    private String url;
    private String appHash;
    private String localPath;
    private String tempPath;
    private String patchesInfoImplClassFullName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getAppHash() {
        return appHash;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public void setPatchesInfoImplClassFullName(String patchesInfoImplClassFullName) {
        this.patchesInfoImplClassFullName = patchesInfoImplClassFullName;
    }

    @Override
    public String toString() {
        return "Patch{name=" + name + ", localPath=" + localPath + ", tempPath=" + tempPath
                + ", patchesInfo=" + patchesInfoImplClassFullName + "}";
    }
}
