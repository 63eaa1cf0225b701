#!/bin/bash
# Unpacks the Android libraries (AARs) that Maven copied into target/aars and links the app's resources
# with Debian's aapt: library classes go into target/classes, R into target/generated-sources/r, the
# resource apk into target/resources.ap_, and Robolectric's test_config.properties points at them.
set -e
cd "$(dirname "$0")/.."
top=$PWD
t=target
rm -rf $t/aars-unpacked
mkdir -p $t/aars-unpacked $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
packages=()
unpack() { # aar, class folder
    local d=$t/aars-unpacked/$(basename "$1" .aar)
    unzip -q -o "$1" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' >/dev/null; fi
    done
    case "$1" in *support-compat*) return 0 ;; esac   # classes only: its resources clash with androidx.core's
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
}
for aar in $t/aars/*.aar; do unpack "$aar" $t/classes; done
for aar in $t/test-aars/*.aar; do unpack "$aar" $t/test-classes; done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$top/$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.sl.myapp
PROPS
