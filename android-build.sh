#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied into target/aars (test-only ones: target/test-aars), then has Debian's aapt make
# R.java (the app's and each AAR's package) and the resource APK that
# Robolectric reads through com/android/tools/test_config.properties.
set -eu
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-unpacked/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        # an empty classes.jar makes unzip exit 11
        unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# the test-only AARs (Robolectric's androidx.test) hold classes only
for aar in "$T"/test-aars/*.aar; do
    unzip -q -o -p "$aar" classes.jar > "$T/test.jar"
    unzip -q -o "$T/test.jar" -d "$T/test-classes" -x 'META-INF/*' || [ $? -eq 11 ]
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the stub shop server's TLS key for shop.example (self-signed) and the trust store that the tests' JVM reads
if [ ! -f "$T/shop-trust.p12" ]; then
    keytool -genkeypair -keystore "$T/shop.p12" -storepass changeit -alias shop -keyalg RSA -dname CN=shop.example \
        -ext san=dns:shop.example -validity 3650
    keytool -exportcert -keystore "$T/shop.p12" -storepass changeit -alias shop -file "$T/shop.crt"
    keytool -importcert -noprompt -keystore "$T/shop-trust.p12" -storepass changeit -alias shop -file "$T/shop.crt"
fi
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.selvivik.antique
PROPS
