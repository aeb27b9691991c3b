#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin, generate-sources).
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes go to
# target/classes), runs Debian's aapt over src/main/res and the libraries' res to make the resource
# package Robolectric loads, compiles the libraries' R classes, checks that the hand-written R.java
# holds the numbers aapt gave, and writes the test config Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/gen"
mkdir -p "$T/aar" "$T/gen" "$T/classes" "$T/test-classes/com/android/tools"

res=()
pkgs=()
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  unzip -qqo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$T/classes"
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

# framework-res.apk is API 29: aapt gets the manifest without the API 31 attribute it cannot resolve.
sed '/android:dataExtractionRules/d' src/main/AndroidManifest.xml > "$T/gen/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --non-constant-id \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M "$T/gen/AndroidManifest.xml" -I "$FRAMEWORK" -S src/main/res "${res[@]}" \
  -F "$T/resources.ap_" -J "$T/gen" --output-text-symbols "$T/gen"

# The app's R is the hand-written src/main/java/com/torravo/timing/R.java: it must match aapt.
awk '/final class [a-z]+ \{/ { t = $5 }
     /public static int / { gsub(/[=;]/, " "); print "int " t " " $4 " " $5 }' \
  src/main/java/com/torravo/timing/R.java > "$T/gen/R.hand.txt"
missing=$(grep -vxFf "$T/gen/R.txt" "$T/gen/R.hand.txt" || true)
if [ -n "$missing" ]; then
  echo "R.java disagrees with the resources aapt built (see src/main/res/values/public.xml):" >&2
  echo "$missing" >&2
  exit 1
fi
rm "$T/gen/com/torravo/timing/R.java"
javac --release 17 -nowarn -d "$T/classes" $(find "$T/gen" -name R.java)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.torravo.timing
EOF
