#!/bin/bash
# Puts the classes of the AARs in target/aar in target/classes, and their res/ with ours in R
# (target/gen) and target/app.ap_ for Robolectric. Debian's aapt reads no <id name=…/>.
set -e
cd "$(dirname "$0")"
mkdir -p target/gen target/classes/com/android/tools
res=() packages=()
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
  if [ -d "$dir/res" ]; then
    grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/'
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -A src/test/assets -J target/gen \
  -F target/app.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
echo "android_resource_apk=target/app.ap_" > target/classes/com/android/tools/test_config.properties
