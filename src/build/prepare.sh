#!/bin/bash
# Unpacks the AARs and the apklib that Maven copied to target/aars, merges their classes.jar into
# target/aar/classes.jar, and runs Debian's aapt over src/main/res and the libraries' res: it writes
# the R classes to target/generated-sources/r and the packaged resources that Robolectric loads.
set -e
root="$1"
target="$root/target"
aar="$target/aar"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aar/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res=(-S "$root/src/main/res")
fresh=; [ -f "$aar/classes.jar" ] || fresh=1
packages=()
for lib in "$target"/aars/*.aar; do
  name=$(basename "$lib" .aar)
  if [ -n "$fresh" ]; then
    mkdir -p "$aar/$name"
    unzip -qo "$lib" -d "$aar/$name"
    # unzip says 11 for a classes.jar that holds nothing but META-INF (support-v4)
    [ -f "$aar/$name/classes.jar" ] && { unzip -qo "$aar/$name/classes.jar" -d "$aar/classes" -x 'META-INF/*' || [ $? = 11 ]; }
  fi
  if [ -d "$aar/$name/res" ] && [ -n "$(ls -A "$aar/$name/res")" ]; then
    res+=(-S "$aar/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/$name/AndroidManifest.xml" | head -1)")
  fi
done
for lib in "$target"/aars/*.apklib; do
  if [ -n "$fresh" ]; then
    unzip -qo "$lib" -d "$aar/viewpagerindicator"
    # IcsLinearLayout overrides a method that is hidden in the public SDK but protected in android-all;
    # the app uses none of the tab and icon indicators built on it
    rm "$aar/viewpagerindicator/src/com/viewpagerindicator/"{IcsLinearLayout,TabPageIndicator,IconPageIndicator}.java
  fi
  res+=(-S "$aar/viewpagerindicator/res")
  packages+=(com.viewpagerindicator)
done
[ -n "$fresh" ] && (cd "$aar/classes" && jar cf "$aar/classes.jar" .)

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$aar/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$aar/resources.ap_
android_custom_package=com.zenvodex.news
PROPS
