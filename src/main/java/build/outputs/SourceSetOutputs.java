package build.outputs;

import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.transform.Generated;
import groovy.transform.Internal;

import java.io.File;
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;
import org.gradle.api.tasks.SourceSet;

public class SourceSetOutputs implements groovy.lang.GroovyObject {
    private static ClassInfo staticClassInfo;
    private static SoftReference callSiteArrayRef;
    private transient MetaClass metaClass;

    public static String capitalize(CharSequence value) {
        CallSite[] sites = getCallSites();
        Integer zero = 0;
        return ShortTypeHandling.castToString(!ScriptBytecodeAdapter.compareEqual(sites[0].call(value), zero)
                ? sites[1]
                .call(sites[2].call("", sites[3].call(Character.class, sites[4].call(value, zero))),
                        sites[5].call(value, Integer.valueOf(1), sites[6].call(value))) : "");
    }

    public SourceSetOutputs() {
        getCallSites();
        this.metaClass = getStaticMetaClass();
    }

    public static File javaOutputDir(SourceSet sourceSet) {
        File result = null;
        CallSite[] sites = getCallSites();
        try {
            result =
                    ((File) ScriptBytecodeAdapter
                            .castToType(sites[7].callGetProperty(sites[8].callGetProperty(sourceSet)),
                                    File.class));
        } catch (Exception e) {
            return ((File) ScriptBytecodeAdapter
                    .castToType(sites[9].callGetProperty(sites[10].callGetProperty(sourceSet)),
                            File.class));
        }
        return result;
    }

    public static File groovyOutputDir(SourceSet sourceSet) {
        File result = null;
        CallSite[] sites = getCallSites();
        try {
            result =
                    ((File) ScriptBytecodeAdapter
                            .castToType(sites[11].callGetProperty(sites[12].callGetProperty(sourceSet)),
                                    File.class));
        } catch (Exception e) {
            return ((File) ScriptBytecodeAdapter
                    .castToType(sites[13].callGetProperty(sites[14].callGetProperty(sourceSet)),
                            File.class));
        }
        return result;
    }

    public static transient boolean staticMetaClassFlag;

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[15];
        populateCallSiteNames(names);
        return new CallSiteArray(SourceSetOutputs.class, names);
    }

    // Method and property names resolved dynamically by each call site index
    private static void populateCallSiteNames(String[] names) {
        names[0] = "length";
        names[1] = "plus";
        names[2] = "plus";
        names[3] = "toUpperCase";
        names[4] = "charAt";
        names[5] = "subSequence";
        names[6] = "length";
        names[7] = "outputDir";
        names[8] = "java";
        names[9] = "classesDir";
        names[10] = "output";
        names[11] = "outputDir";
        names[12] = "groovy";
        names[13] = "classesDir";
        names[14] = "output";
    }

    // Call sites are cached softly and rebuilt if collected
    private static CallSite[] getCallSites() {
        SoftReference ref = SourceSetOutputs.callSiteArrayRef;
        CallSiteArray array;
        if (ref == null || (array = (CallSiteArray) ref.get()) == null) {
            array = createCallSiteArray();
            SourceSetOutputs.callSiteArrayRef = new SoftReference<>(array);
        }
        return array.array;
    }

    public MetaClass getStaticMetaClass() {
        if (((Object) this).getClass() != SourceSetOutputs.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo classInfo = SourceSetOutputs.staticClassInfo;
        if (classInfo == null) {
            classInfo = ClassInfo.getClassInfo(((Object) this).getClass());
            SourceSetOutputs.staticClassInfo = classInfo;
        }
        return classInfo.getMetaClass();
    }

    @Generated
    @Internal
    public MetaClass getMetaClass() {
        MetaClass current = this.metaClass;
        if (current != null) {
            return current;
        }
        return this.metaClass = getStaticMetaClass();
    }

    @Generated
    @Internal
    public Object getProperty(String name) {
        return getMetaClass().getProperty(this, name);
    }

    @Generated
    @Internal
    public Object invokeMethod(String name, Object args) {
        return getMetaClass().invokeMethod(this, name, args);
    }

    @Generated
    @Internal
    public void setMetaClass(MetaClass metaClass) {
        this.metaClass = metaClass;
    }

    @Generated
    @Internal
    public void setProperty(String name, Object value) {
        getMetaClass().setProperty(this, name, value);
    }
}
